/*
 * Runs searches and holds settings applied to later ones: source query, query log entries,
 * document limit, sort specification and date output format.
 */
package com.seltenix.search;

import com.seltenix.recommend.AdaptiveRanker;
import com.seltenix.search.query.Query;

import java.io.IOException;

public interface DocumentSearcher{
	VResultSet search(Query query)throws IOException,SearchException;
	AdaptiveRanker getAdaptiveRanker();
	void addQueryLogEntry(String name,String value);
	void setSourceQuery(Query query);
	Query getSourceQuery();
	void setMaxDoc(long maxDocs);
	long getMaxDoc();
	void setSortSpec(String sortSpec);
	String getSortSpec();
	void setDateOutputFormat(String outputFormat);
	String getDateOutputFormat();
}
