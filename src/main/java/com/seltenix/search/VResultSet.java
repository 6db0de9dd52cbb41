/*
 * Read-only view of one search: hit count, documents processed and returned documents.
 */
package com.seltenix.search;

import java.util.Properties;

public interface VResultSet{
	long getNumHits();
	long getNumProcessed();
	Properties[] getDocs();
}
