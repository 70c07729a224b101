/*
 * Mutable serializable record of a user's id, nickname and head image url; toString joins
 * looked-up label text with the three fields.
 */
package com.rentera.app.bean;

import java.io.Serializable;

import strings.StringLookup;

public class CashUserInfo implements Serializable {

    private String headimgurl;
    private String id;
    private String nickname;

    /**
     * Arguments run id, headimgurl, nickname, which differs from the id, nickname, headimgurl
     * order that toString prints.
     */
    public CashUserInfo(String id, String headimgurl, String nickname) {
        this.id = id;
        this.headimgurl = headimgurl;
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return this.headimgurl;
    }

    public String getId() {
        return this.id;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        // Each field is wrapped in single quotes and the text ends with a brace; a null field
        // prints as the word null.
        return StringLookup.lookup("", "") + this.id + '\'' + StringLookup.lookup("", "") + this.nickname + '\'' + StringLookup.lookup("", "") + this.headimgurl + '\'' + '}';
    }
}
