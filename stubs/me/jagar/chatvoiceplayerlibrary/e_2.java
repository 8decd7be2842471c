// Shell for the chat voice player's prepared listener under its minified name (library inner work).
package me.jagar.chatvoiceplayerlibrary;

public class e_2 {
    public VoicePlayerView b;
}
