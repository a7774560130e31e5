// Stand-in for Guide-API's Book.
package amerifrance.guideapi.api.impl;

public class Book {
    private final String itemName;

    public Book(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }
}
