// Stand-in for Guide-API's Book.
package amerifrance.guideapi.api.impl;

public class Book {
    private String itemName;

    public String getItemName() {
        return itemName;
    }
}
