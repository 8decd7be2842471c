package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

/** The chat calls of the backend stand-in (seed: chat.json): the user's chats of earlier sessions. */
final class ChatArea implements BackendServer.Area {
    @Override
    public boolean answer(BackendServer.Call call) throws IOException {
        if (!call.route.equals("GET chats")) return false;
        if (call.user == null) {
            call.fail(401, "Not logged in");
            return true;
        }
        JsonObject chats = call.data.getAsJsonObject("admin_chats");
        String userId = call.user.get("id").getAsString();
        call.reply(200, chats.has(userId) ? chats.get(userId) : new JsonArray());
        return true;
    }
}
