/*
 * Builds a three-string record from a JSON object through the static extractFromJson factory,
 * which reads the r_schema, r_token and download_url keys. When the static IFixer is set and
 * returns a result, that result replaces the factory's own work.
 */
package com.alvabex.framework.entity.rocket;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class RocketSchemaInfo {

    private static volatile IFixer __fixer_ly06__;
    public String schema;
    public String token;
    public String downloadUrl;

    public static RocketSchemaInfo extractFromJson(JSONObject jsonObject) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("extractFromJson", "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/rocket/RocketSchemaInfo;", null, new Object[]{jsonObject});
            if (fix != null) {
                return (RocketSchemaInfo) fix.value;
            }
        }
        // A null input yields null rather than an empty record.
        if (jsonObject == null) {
            return null;
        }
        RocketSchemaInfo rocketSchemaInfo = new RocketSchemaInfo();
        // optString does not throw on a missing key; the field takes optString's default instead
        // of null.
        rocketSchemaInfo.schema = jsonObject.optString("r_schema");
        rocketSchemaInfo.token = jsonObject.optString("r_token");
        rocketSchemaInfo.downloadUrl = jsonObject.optString("download_url");
        return rocketSchemaInfo;
    }
}
