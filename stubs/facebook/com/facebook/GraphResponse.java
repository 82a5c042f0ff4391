// Stand-in for the Facebook SDK's com.facebook.GraphResponse (no members are read).
package com.facebook;

public class GraphResponse {
}
