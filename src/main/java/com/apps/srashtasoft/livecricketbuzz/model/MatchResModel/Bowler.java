/*
 * One bowler's row of the live-match JSON; each field takes the same-named key as text, or null
 * when the key is absent.
 */
package com.apps.srashtasoft.livecricketbuzz.model.MatchResModel;

public class Bowler {
    private String name;
    private String o;
    private String m;
    private String r;
    private String w;

    public String getName() {
        return name;
    }

    public String getO() {
        return o;
    }

    public String getM() {
        return m;
    }

    public String getR() {
        return r;
    }

    public String getW() {
        return w;
    }
}
