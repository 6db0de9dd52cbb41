/*
 * Adds parametric views to the document searcher contract: callers get attribute, enum and KTree
 * views by index name, manage selections, limit results to document keys and refresh views.
 */
package com.seltenix.parametric;

import com.seltenix.parametric.view.AttributeView;
import com.seltenix.parametric.view.EnumView;
import com.seltenix.parametric.view.KTreeView;
import com.seltenix.search.DocumentSearcher;
import com.seltenix.search.SearchException;

import java.io.IOException;
import java.util.Enumeration;

public interface ParaDocumentSearcher extends DocumentSearcher{
	AttributeView getAttributeView(String indexName);
	EnumView getEnumView(String epiIndexName);
	KTreeView getKTreeView(String epiIndexName);
	void removeAllSelections(); 
	/**
	 * In DocSearcherImpl this recomputes views without running a new search.
	 */
	void refreshViews()throws IOException,SearchException; 
	void setDocKeys(String[]docKeys);
    void removeDocKeys();
    Enumeration getAllViews();
    void ignoreEmptySelections(boolean flag);
  
}
