// Stand-in for Applied Energistics 2's ItemRepo.
package appeng.client.me;

public class ItemRepo {
    public void updateView() {
    }
}
