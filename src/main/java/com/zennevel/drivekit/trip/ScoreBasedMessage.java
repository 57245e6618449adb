/*
 * Holds a message with a title and a body as a Realm model filled by Gson from the annotated JSON
 * names. Only the body has a public getter, and toString reads both values through the realmGet$
 * accessors, so a proxy's stored values are shown.
 */
package com.zennevel.drivekit.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.ScoreBasedMessageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ScoreBasedMessage extends RealmObject implements ScoreBasedMessageRealmProxyInterface {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("body")
    @Expose
    private String body;

    public ScoreBasedMessage() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getBody() {
        return realmGet$body();
    }

    @Override
    public String toString() {
        // Wraps title and body in single quotes; a null value prints as null inside the quotes.
        return "ScoreBasedMessage{" +
                "title='" + realmGet$title() + '\'' +
                ", body='" + realmGet$body() + '\'' +
                '}';
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public String realmGet$body() {
        return body;
    }
}
