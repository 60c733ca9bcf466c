/*
 * Separates an extra-data section, marked by nanorepextradata tags, from a response body. The
 * constructor splits the text once, and the getters return the two parts.
 */
package com.welrolix.nanoengine.model;

public class NRQueryResultBody {

    private final String startTag = "<nanorepextradata>";
    private final String endTag = "</nanorepextradata>";

    private String extraData;
    private String body;

    public NRQueryResultBody(String body) {

        int startIdx = body.indexOf(startTag);
        int endIdx = body.indexOf(endTag);

        // Only the first start tag and the first end tag are found. Without both tags, the body is
        // kept unchanged and extraData stays null.
        if (startIdx == -1 || endIdx == -1) {
            this.body = body;
        } else {
            //Extra data
            extraData = body.substring(startIdx+startTag.length(), endIdx);

            //Body data
            String prefix = body.substring(0, startIdx);
            String suffix = body.substring(endIdx+endTag.length());

            // For example, "a<nanorepextradata>X</nanorepextradata>b" gives extraData "X" and body
            // "ab".
            this.body = prefix + suffix;
        }
    }


    public String getBody() {
        return body;
    }

    public String getExtraData() {
        return extraData;
    }
}
