/*
 * Data for one grid cell: raw image bytes, a label, an image name and action parameters, which
 * start as an empty map.
 */
package com.velviria.mclient.content;

import com.velviria.mclient.codec.BindObject;

import java.util.HashMap;
import java.util.Map;

public class IconGridItem implements BindObject {
    private static final long serialVersionUID = 1L;

    public byte[]             image;

    public String             text;

    public String             imageName;

    public Map<String, String> actionParams = new HashMap<String, String>();
}
