package com.elderex.rodrigo.buscadordeservico.models;

/**
 * One Firestore document of a city or neighbourhood list: its id, its "state" field as the name,
 * and its "city" field.
 */
public class ModelCityId {

    private final String id;
    private final String name;
    private final String city;

    // Construtor
    public ModelCityId(String id, String name, String city) {
        this.id = id;
        this.name = name;
        this.city = city;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }
}
