/*
 * Immutable record of one category card: the constructor fixes five strings, and four of them can
 * be read back through getters.
 */
package com.elderex.rodrigo.buscadordeservico.models;

/**
 * One category card of the Firestore collection "Cards".
 */
public class ModelCards {

    private final String category;
    private final String image;
    private final String available;
    private final String text;
    private final String subText;

    // Construtor
    public ModelCards(String category, String image, String available, String text, String subText) {
        // Any string, null or empty included, is stored unchanged, with no checks.
        this.category = category;
        this.image = image;
        this.available = available;
        this.text = text;
        this.subText = subText;
    }

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public String getSubText() {
        return subText;
    }
}
