/*
 * A venue's name and location, read as text from same-named JSON keys.
 */
package com.apps.srashtasoft.livecricketbuzz.model.MatchResModel;

public class Venue {
    private String name;
    private String location;

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }
}
