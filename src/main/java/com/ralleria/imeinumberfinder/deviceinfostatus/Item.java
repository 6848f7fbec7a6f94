/*
 * Holds one int image value, set once in the constructor and read through getImage.
 */
package com.ralleria.imeinumberfinder.deviceinfostatus;

public class Item {
    private int image;

    public Item(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
