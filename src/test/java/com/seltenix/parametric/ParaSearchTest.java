/*
 * Runs the searcher end to end against a PIServer thread that serves a catalog file on a free
 * loopback port and is started once per class. Each test takes a fresh searcher and runs one
 * search with a null query. It then checks hit counts and view contents after changing queries,
 * selections, sorting and tree settings.
 */
package com.seltenix.parametric;

import com.seltenix.parametric.view.*;
import com.seltenix.search.*;
import com.seltenix.search.query.Query;
import java.io.*;
import java.util.*;
import k2stub.PIServer;
import org.junit.*;
import static org.junit.Assert.*;

public class ParaSearchTest{
	static SearchContext ctx;
	ParaDocumentSearcher s;

	/**
	 * Port 0 lets the system pick a free port, which getPort reads back.
	 */
	@BeforeClass public static void startServer()throws IOException{ctx=new SearchContext("localhost",new PIServer("stubs/catalog.txt",0).getPort());}
	@Before public void search()throws Exception{s=ParaSearcherFactory.create(ctx);s.search(null);}

	void hits(long expected)throws Exception{assertEquals(expected,s.search(null).getNumHits());}
	static String text(FieldEnum[] f){return Arrays.stream(f).map(e->" "+e.getValue()+"="+e.getHits()).reduce("",String::concat);}
	String view(String name){return s.getEnumView(name).getCurrentSortState()+text(s.getEnumView(name).getFieldEnums());}

	@Test public void searches()throws Exception{
		VResultSet r=s.search(new Query("Laptop"));
		assertEquals("2 7 d1",r.getNumHits()+" "+r.getNumProcessed()+" "+r.getDocs()[0].getProperty("key"));
		// At precision 100 every word must match in one document, giving 0. At 50 one of the two
		// words is enough, giving 4.
		assertEquals("0 4",s.search(new Query("laptop desktop")).getNumHits()+" "+s.search(new Query("laptop desktop",50)).getNumHits());
		s.setDocKeys(new String[]{"d1","d5"});
		assertEquals(2,s.search(null).getNumProcessed());
		s.removeDocKeys();
		hits(7);
		// Connecting to port 0 must fail with an IOException.
		try{ParaSearcherFactory.create(new SearchContext("localhost",0)).search(null);fail();}catch(IOException e){}
	}
	@Test public void searchOptionsReachServer()throws Exception{
		s.setMaxDoc(1);
		s.setSortSpec("price desc");
		s.setDateOutputFormat("dd/MM/yyyy");
		s.addQueryLogEntry("user","ann");
		s.setSourceQuery(new Query("notebook"));
		PrintStream out=System.out;
		// The server prints a query log line to System.out, so output is captured and restored
		// before the checks.
		ByteArrayOutputStream log=new ByteArrayOutputStream();
		System.setOut(new PrintStream(log));
		Properties[] d=s.search(new Query("laptop desktop",50)).getDocs();
		System.setOut(out);
		assertTrue(log.toString().contains("laptop desktop | notebook | [user=ann]"));
		// Max docs 1 keeps one document, the price desc sort puts d3 first, and its date is
		// reformatted as day/month/year.
		assertEquals("1 d3 20/11/2019",d.length+" "+d[0].getProperty("key")+" "+d[0].getProperty("released"));
		s.setSortSpec("weight");
		// weight is not a column, so the server's error code 2 reaches the client as a
		// SearchException.
		try{hits(0);fail();}catch(SearchException e){assertTrue(e.getMessage().startsWith("Server Exception #2"));}
	}
	@Test public void selectionsNarrowSearch()throws Exception{
		assertEquals("4 0 red=2 blue=2 black=2 white=1",Collections.list(s.getAllViews()).size()+" "+view("Color"));
		EnumView color=s.getEnumView("color");
		color.setSelection("red");
		hits(2);
		color.addSelection("blue");
		// Values within one view combine as alternatives, so red or blue gives 4.
		hits(4);
		s.getEnumView("price").addRangeSelection("10","30");
		// Selections in different views all apply, so the price range 10..30 narrows 4 to 2.
		hits(2);
		color.unselectEnumVal("red");
		hits(1);
		color.setSelections(new String[]{"black","white"});
		hits(2);
		s.removeAllSelections();
		hits(7);
	}
	@Test public void sortsViews()throws Exception{
		EnumView color=s.getEnumView("color");
		color.sort();
		assertEquals("1 black=2 blue=2 red=2 white=1",view("color"));
		color.sort(false);
		assertEquals("2 white=1 red=2 blue=2 black=2",view("color"));
		color.resetSort();
		assertEquals("0 red=2 blue=2 black=2 white=1",view("color"));
		color.sort();
		// A new search resets the sort state to unsorted, as the next assertion expects.
		hits(7);
		assertEquals(0,color.getCurrentSortState());
	}
	@Test public void ignoresEmptySelections()throws Exception{
		s.ignoreEmptySelections(true);
		s.getEnumView("color").setSelection("red");
		s.getEnumView("price").setSelection("5");
		// With the flag set, hits stay at 2 and the color view drops its zero-count values.
		hits(2);
		assertEquals("0 red=2",view("color"));
		s.ignoreEmptySelections(false);
		s.refreshViews();
		assertEquals("0 red=2 blue=0 black=0 white=0",view("color"));
		try{ParaSearcherFactory.create(ctx).refreshViews();fail();}catch(SearchException e){}
	}
	@Test public void readsAndSortsAttributes()throws Exception{
		AttributeView a=s.getAttributeView("specs");
		assertEquals("cpu i5=1 i7=2 i3=1 4 [cpu, ram, dpi, keys, length] 9",a.getAttributes()[0].getName()+text(a.getAttributes("cpu"))
			+" "+a.getTotalAttributeHits("cpu")+" "+Arrays.toString(a.getAttributeNames())+" "+a.getAttributeCount());
		a.sortBy("hits",false);
		// Sorted by hits, descending. i5 and i3 tie and keep their order because the sort is
		// stable.
		assertEquals("2 i7=2 i5=1 i3=1",a.getCurrentSortState()+text(a.getAttributes("cpu")));
		a.sortBy("name");
		assertEquals("1 ram",a.getCurrentSortState()+" "+a.getAttributes()[8].getName());
		a.resetSortBy();
		assertEquals("0 length",a.getCurrentSortState()+" "+a.getAttributes()[8].getName());
		a.setSeparatorChar(":i");
		// With separator :i the raw value cpu:i5 splits into cpu and 5.
		assertEquals(":i 5=1 7=2 3=1",a.getCurrentSeparator()+text(a.getAttributes("cpu")));
	}
	@Test public void attributeSelectionsNarrowSearch()throws Exception{
		AttributeView a=s.getAttributeView("specs");
		a.addAttribute("cpu","i7");
		hits(2);
		Properties p=new Properties();
		p.setProperty("ram","8");
		a.setAttributes(p);
		hits(2);
		a.addAttribute("cpu","i5");
		a.addAttribute("ram","16");
		a.unselectAttribute("ram","8");
		a.unselectAttributes("cpu");
		// unselectAttributes drops every cpu entry, and ram:8 was removed by value, leaving only
		// ram:16.
		assertEquals("[ram:16]",Arrays.toString(a.getSelections()));
		hits(1);
	}
	@Test public void createsEnumViewOfAttribute()throws Exception{
		EnumView cpu=s.getAttributeView("specs").createEnumView("cpu");
		assertEquals("0 i5=1 i7=2 i3=1 true",view("specs:cpu")+" "+Collections.list(s.getAllViews()).contains(cpu));
		cpu.setSelection("i7");
		hits(2);
	}
	@Test public void browsesCategoryTree()throws Exception{
		KTreeView k=s.getKTreeView("category");
		k.sortByCategoryScore(true);
		assertEquals("1 /Accessories=3 /Computers=4",view("category"));
		k.sortByCategoryScore();
		assertEquals("2 /Computers=4 /Accessories=3",view("category"));
		k.resetSortByCategoryScore();
		k.showStricts(true);
		// Strict mode counts only documents filed directly on each child.
		assertEquals("0 /Computers=0 /Accessories=1",view("category"));
		k.showStricts(false);
		k.setStart("/Computers");
		assertEquals("/Computers 0 /Computers/Laptops=2 /Computers/Desktops=2",k.getStart()+" "+view("category"));
		k.setSelection("/Computers");
		// Selecting /Computers also matches documents under its subpaths, giving 4.
		hits(4);
	}
}
