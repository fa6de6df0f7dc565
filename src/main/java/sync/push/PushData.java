/*
 * Sends one queued sync record as a map to the CRM save endpoint. When the JSON reply's SUCCESS
 * value is positive, it deletes the record's entry from the sync log and returns true.
 */
package sync.push;

import app.http.connect.Http_Post;

import java.util.HashMap;

import org.json.JSONObject;

import sync.db.SyncSave;

public class PushData implements Sync_Urls {


    public PushData(HashMap map, long synId) {
        this.map = map;
        this.synId = synId;

    }
    
        HashMap map;

    long synId = 0;
    boolean ok = false;


    public boolean push(){
        Http_Post hpost = new Http_Post().setUrl("http://crm-server.example:8080/crm/derby/v01/req/save").setData(map);
        String response = hpost.getJSON();

        // With org.json, an unparsable response or a missing SUCCESS key throws a JSONException
        // instead of returning false.
        JSONObject json = new JSONObject(response);
        long success = json.getLong("SUCCESS");
        if(success > 0){
            // Delete From Sync Log
            new SyncSave().deleteSync(synId);
            return true;
        }else{
            return false;
        }
    }

}
