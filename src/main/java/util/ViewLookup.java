package util;

import viewutil.ViewFinder;

/** Same lookup as ViewFinder, under the name the result and server screens use. */
public class ViewLookup extends ViewFinder {
}
