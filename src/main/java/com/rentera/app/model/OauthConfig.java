/*
 * Serializable settings holder with an auth flag stored as an int, a path and a query, and two id
 * strings. isAuth is true only when the stored int is exactly 1, so 0, 2 or any other value reads
 * as false.
 */
package com.rentera.app.model;

import java.io.Serializable;

import strings.StringLookup;

public class OauthConfig implements Serializable {

    private int isAuth;
    private String path;
    private String query;
    private String ghId;
    private String hfAppid;

    public String getGhId() {
        return ghId;
    }

    public String getHfAppid() {
        return hfAppid;
    }

    public String getPath() {
        // Returns a composite rather than the stored path: path, a looked-up separator, then
        // query. A null path or query shows up as the text null, so callers wanting the bare path
        // have no getter for it.
        return path + StringLookup.lookup("", "") + query;
    }

    public String getQuery() {
        return query;
    }

    public boolean isAuth() {
        return isAuth == 1;
    }

    public void setAuth(int auth) {
        isAuth = auth;
    }

    public void setGhId(String ghId) {
        this.ghId = ghId;
    }

    public void setHfAppid(String hfAppid) {
        this.hfAppid = hfAppid;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public String toString() {
        return StringLookup.lookup("", "") + isAuth
                + StringLookup.lookup("", "") + hfAppid + "'"
                + StringLookup.lookup("", "") + ghId + "'" + StringLookup.lookup("", "")
                + path + "'" + StringLookup.lookup("", "") + query + "'}";
    }
}
