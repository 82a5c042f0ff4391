// Stand-in for FolioReader's com.folioreader.model.HighLight (only the action type the listener names).
package com.folioreader.model;

public interface HighLight {

    enum HighLightAction {
        NEW, DELETE, MODIFY
    }
}
