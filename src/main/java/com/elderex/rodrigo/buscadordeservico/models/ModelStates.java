package com.elderex.rodrigo.buscadordeservico.models;

/**
 * One name of a list, such as a state on the home screen; the adapters read it with
 * getNameCity().
 */
public class ModelStates {

    private final String nameCity;

    // Construtor
    public ModelStates(String nameCity) {
        this.nameCity = nameCity;
    }

    public String getNameCity() {
        return nameCity;
    }
}
