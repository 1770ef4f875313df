/*
 * An empty serializable class whose fixed serialVersionUID keeps its serialized form stable.
 */
package com.prirerio.b2c.outlet_by_service_response;

import java.io.Serializable;

public class OtherService implements Serializable{
    private static final long serialVersionUID = 7261288421667009302L;
}
