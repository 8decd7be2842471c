// Shell for the Facebook SDK's GraphResponse (library inner work).
package sdk;

import org.json.JSONObject;

public class ApiResponse {
    public JSONObject json;
    public Object error;
}
