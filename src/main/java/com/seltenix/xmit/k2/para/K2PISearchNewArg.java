/*
 * Serialized search request: query and source query, optional document-key and index-name filters,
 * selections, ranker, log pairs, sort and date format. The document limit and precision both
 * default to 100.
 */
package com.seltenix.xmit.k2.para;

import com.seltenix.recommend.AdaptiveRanker;
import com.seltenix.search.query.Query;
import com.seltenix.xmit.PairArray;

public class K2PISearchNewArg implements java.io.Serializable{
	public PairArray _clientSpecificPairArray=new PairArray();
	public String[] _docKeys,_paraIndexNames;
	public Query _sourceQuery,_query;
	public long _maxDocs=100;
	public String _sortSpec,_dateOutputFormat;
	public K2PIBrowseSelect[] _selectArray;
	public AdaptiveRanker _ranker;
	public int _precision=100;
}
