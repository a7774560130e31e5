// Stand-in for GregTech CEu's PropertyKey.
package gregtech.api.unification.material.properties;

public class PropertyKey<T> {
    public static final PropertyKey<Object> POLYMER = new PropertyKey<>();
}
