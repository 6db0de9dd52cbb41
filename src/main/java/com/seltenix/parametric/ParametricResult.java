/*
 * Search result whose hit and processed counts are set by package code, while its documents come
 * straight from the attached server handle.
 */
package com.seltenix.parametric;

import com.seltenix.search.VResultSet;
import com.seltenix.search.query.Query;
import com.seltenix.xmit.k2.para.PISearchHandle;

import java.util.Properties;

public class ParametricResult implements VResultSet{
	PISearchHandle searchHandle;
	ParaDocumentSearcher owner;
	private long _numHits,_numProcessed;

	ParametricResult(Query query){}
	void setNumHits(long numHits){_numHits=numHits;}
	void setNumProcessed(long numProcessed){_numProcessed=numProcessed;}
	public long getNumHits(){return _numHits;}
	public long getNumProcessed(){return _numProcessed;}
	/**
	 * Returns the handle's own array, so searchHandle must be assigned before this is called.
	 */
	public Properties[] getDocs(){return searchHandle._docs;}
}
