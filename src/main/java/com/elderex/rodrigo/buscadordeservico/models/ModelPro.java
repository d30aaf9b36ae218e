/*
 * Immutable record of one store, built from a single Firestore document of a neighbourhood's store
 * list and read through one getter per field. Every field, numbers and flags included, is held as
 * text, so the screens that show it compare and join strings rather than parse values. The text
 * "null" and the empty string are legal values, and the details screen treats both as an absent
 * field.
 */
package com.elderex.rodrigo.buscadordeservico.models;

/**
 * One store of a neighbourhood, with every field of its Firestore document as a string.
 */
public class ModelPro {

    private final String address;
    private final String banner;
    private final String category;
    private final String city;
    private final String description;
    private final String email;
    private final String facebook;
    private final String hours;
    private final String instagram;
    /**
     * Latitude and longitude stay as the document's text; the details screen joins them with ", "
     * into its map search, so "-25.43" and "-49.27" give "-25.43, -49.27".
     */
    private final String latitude;
    private final String longitude;
    private final String name;
    private final String neighborhood;
    /**
     * The phone number keeps its spaces; dialling encodes them, so "41 3333-4444" becomes
     * tel:41%203333-4444.
     */
    private final String phone;
    private final String profileIcon;
    private final String state;
    private final String timestamp;
    private final String twitter;
    private final String whatsapp;
    /**
     * Only the text "true" shows the VIP badge in the store list; "false" and the text "null" both
     * hide it.
     */
    private final String vip;

    // Construtor
    public ModelPro(String address, String banner, String category, String city,
            String description, String email, String facebook, String hours, String instagram,
            String latitude, String longitude, String name, String neighborhood, String phone,
            String profileIcon, String state, String timestamp, String twitter, String whatsapp,
            String vip) {
        // All twenty parameters are strings, so two swapped arguments still compile; callers must
        // pass them in the declared order.
        this.address = address;
        this.banner = banner;
        this.category = category;
        this.city = city;
        this.description = description;
        this.email = email;
        this.facebook = facebook;
        this.hours = hours;
        this.instagram = instagram;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.neighborhood = neighborhood;
        this.phone = phone;
        this.profileIcon = profileIcon;
        this.state = state;
        this.timestamp = timestamp;
        this.twitter = twitter;
        this.whatsapp = whatsapp;
        this.vip = vip;
    }

    public String getAddress() {
        return address;
    }

    public String getBanner() {
        return banner;
    }

    public String getCategory() {
        return category;
    }

    public String getCity() {
        return city;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getHours() {
        return hours;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfileIcon() {
        return profileIcon;
    }

    public String getState() {
        return state;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getVip() {
        return vip;
    }
}
