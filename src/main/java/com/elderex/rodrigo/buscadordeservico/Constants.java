package com.elderex.rodrigo.buscadordeservico;

/**
 * Holds the app's shared values. CitiesActivity creates one; none is read yet.
 */
public class Constants {
}
