// Stand-in for playerAnimator's IAnimation (plain, for running the mod outside the game).
package dev.kosmx.playerAnim.api.layered;

public interface IAnimation {
    boolean isActive();
}
