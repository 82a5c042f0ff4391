// Stand-in for FolioReader's com.folioreader.util.ReadLocatorListener.
package com.folioreader.util;

import com.folioreader.model.locators.ReadLocator;

public interface ReadLocatorListener {
    void saveReadLocator(ReadLocator readLocator);
}
