// Stand-in for playerAnimator's KeyframeAnimation.
package dev.kosmx.playerAnim.core.data;

import com.google.gson.JsonObject;

// The name it was loaded under and its JSON as read.
public class KeyframeAnimation {
    public final String name;
    public final JsonObject json;

    public KeyframeAnimation(String name, JsonObject json) {
        this.name = name;
        this.json = json;
    }
}
