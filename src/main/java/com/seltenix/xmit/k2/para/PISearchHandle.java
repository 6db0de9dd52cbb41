/*
 * Outcome of one search: hit and processed counts, returned documents and index value counts.
 */
package com.seltenix.xmit.k2.para;

import java.util.Properties;

public class PISearchHandle implements java.io.Serializable{
	public long _numHits,_numProcs;
	public Properties[] _docs;
	public K2PIIndex[] _indexes;
}
