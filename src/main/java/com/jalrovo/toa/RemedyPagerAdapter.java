/*
 * Feeds a ViewPager with one page per remedy, each page a WebView showing an HTML document
 * assembled in instantiateItem. The constructor receives parallel arrays indexed by page position.
 * getCount takes the page count from remedyIds, and any text entry equal to "NA" (ignoring case)
 * drops its section. instantiateItem inflates the page layout, splits the symptom and chart
 * strings on "<br>", makes sure SplashScreen.activeSettings is loaded, then picks a branch by
 * remedy id: some ids get fixed text written into the code, others are composed from the array
 * entries, and a few mix both. The HTML is loaded into the page's WebView, the page is added to
 * the pager, and destroyItem removes it again.
 */
package com.jalrovo.toa;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * The arrays passed in are read only at the index given to instantiateItem, so all of them must
 * line up entry for entry with remedyIds.
 */
public final class RemedyPagerAdapter extends PagerAdapter {
	/**
	 * Fetched again from the context on every instantiateItem call; no other method reads it.
	 */
	LayoutInflater inflater;
	/**
	 * The page most recently inflated; the rest of instantiateItem reads the WebView from it.
	 */
	View inflatedView=null;
	/**
	 * Source of the layout inflater, the SettingsDatabase and the CrashReporter dialog used while
	 * a page is built.
	 */
	Context context;
	/**
	 * Reassigned on each instantiateItem call to the WebView of the page just inflated. Because
	 * the pager also builds neighbouring pages, it refers to the newest page, not necessarily the
	 * one on screen.
	 */
	WebView remedyWebView;
	/**
	 * Remedy numbers by position. Its length is the page count, so each other array needs at least
	 * that many entries, or instantiateItem throws ArrayIndexOutOfBoundsException for the last
	 * positions. The number also appears in the generic heading and selects the fixed-text
	 * branches.
	 */
	int[]remedyIds;
	Boolean[] favourites;
	/**
	 * Shown upper-cased in the page heading, and as stored in the first cell of the relationship
	 * chart.
	 */
	String[] remedyNames;
	/**
	 * Text placed after "AXIS :" under the heading; "NA" leaves the line out. The branches for ids
	 * 22, 30, 58, 69, 77 and 79 never read it.
	 */
	String[] axes;
	/**
	 * Up to three parts joined by "<br>". They become the left cell, the centred caption and the
	 * right cell around the triangle image, and a part that is exactly "-" shows as empty.
	 */
	String[] symptoms;
	/**
	 * HTML appended verbatim after the OTHER INDICATIONS heading.
	 */
	String[] otherIndications;
	/**
	 * Two parts joined by "<br>", filling the HOT and CHILLY cells of the relationship chart.
	 */
	String[] chartValues;
	/**
	 * HTML appended after an empty bold paragraph. In the generic branch it comes last; in the
	 * branches for 56 and 61 it follows the first axis line, before the second heading.
	 */
	String[]extraNotes;
	/**
	 * HTML appended verbatim after the POINTERS TO REMEDY heading.
	 */
	String[]pointers;
	String title=null;
	/**
	 * Constructor to instantiate a PagerAdapter for viewing remedies
	 */
	public RemedyPagerAdapter(Context context,
			int[] remedyIds,
			String[] pointers,
			String[] otherIndications,
			Boolean[] favourites,
			String[] remedyNames,
			String[] axes,
			String[] symptoms,
			String[] chartValues,
			String[] extraNotes){
		// Only references are kept, with no length or null checks. A null entry in any text array
		// throws NullPointerException when its page is built, because every entry is tested with
		// equalsIgnoreCase.
		this.context= context;
		this.remedyIds=remedyIds;
		this.favourites=favourites;
		this.remedyNames=remedyNames;
		this.axes=axes;
		this.symptoms=symptoms;
		this.pointers=pointers;
		this.otherIndications=otherIndications;
		this.chartValues=chartValues;
		this.extraNotes=extraNotes;
	}
	@Override
	public int getCount(){
		// Every other array is indexed by the same position, so remedyIds decides how many pages
		// the pager asks for.
		return remedyIds.length;
	}
	@Override
	public boolean isViewFromObject(View view,Object object){
		// The object compared is the inflated page returned by instantiateItem. The cast requires
		// the root of favremdypage to be a LinearLayout; any other root throws ClassCastException
		// here and in destroyItem.
		return view==((LinearLayout) object);
	}
	@Override
	public Object instantiateItem(ViewGroup container,int position){
	// The inflater and the page are stored in fields but used only within this call, which builds
	// the whole page before returning.
	inflater = (LayoutInflater) context.getSystemService
			(Context.LAYOUT_INFLATER_SERVICE);
	// attachToRoot is false because the view is added to the pager explicitly before returning.
	// Attaching here as well would give the view a parent twice and make addView throw
	// IllegalStateException.
	inflatedView=inflater.inflate(R.layout.favremdypage, container,false);
	// Each of these is assigned on every path before use, with null marking an "NA" source string.
	String symptom1,symptom2,symptom3,chartVal1,chartVal2;

	String [] symptomSplit;
	// "NA" in any letter case means the remedy has no symptom triangle; the three parts then
	// become null.
	if(!this.symptoms[position].equalsIgnoreCase("NA"))
	{
		// Without a limit, split drops trailing empty strings. "Motionless<br>Dry<br>" gives two
		// parts and "Motionless<br>Dry<br>-" gives three. An empty source string still yields one
		// empty part.
		symptomSplit=this.symptoms[position].split("<br>");
		// Printed on every page, unlike the other traces, which depend on
		// SplashScreen.debugEnabled.
		System.out.println("Size "+symptomSplit.length);
		symptom1="";
		symptom2="";
		symptom3="";
		// Parts missing from the split keep the empty string set above. For "Motionless<br>Dry",
		// symptom1 is "Motionless", symptom2 is "Dry" and symptom3 is "".
		if(symptomSplit.length>0)
			symptom1=symptomSplit[0];
		if(symptomSplit.length>1)
			symptom2=symptomSplit[1];
		if(symptomSplit.length>2)
			symptom3=symptomSplit[2];
		// A lone "-" is a placeholder for an empty slot and is blanked here, so it never shows in
		// the triangle table.
		if(symptom1.equals("-"))
			symptom1="";
		if(symptom2.equals("-"))
			symptom2="";
		if(symptom3.equals("-"))
			symptom3="";
	}
	else{
		// Every later read of these three sits behind the same "NA" test on symptoms[position], so
		// the nulls are never concatenated into the HTML.
		symptom1=null;
		symptom2=null;
		symptom3=null;
	}
	// "NA" means no relationship chart; both cells become null below.
	if(!this.chartValues[position].equalsIgnoreCase("NA")){
		// The limit of -1 keeps trailing empty strings, so "Nat-m<br>" gives ["Nat-m", ""] rather
		// than a single part. split always returns at least one element, which makes index 0 safe.
		symptomSplit=this.chartValues[position].split("<br>", -1);
		// Debug trace of the HOT part only.
		if(SplashScreen.debugEnabled)
			System.out.println("part 1"+symptomSplit[0]);
		// If the first piece is empty, the hot column is shown empty.
		if(symptomSplit[0].length()>0){
			// A lone "." means an empty HOT cell. A "-" is kept as is here and tested later to
			// decide whether the chart appears at all.
			chartVal1=symptomSplit[0];
			if(chartVal1.equals("."))
				chartVal1="";
		}
		else{
			chartVal1="";
		}
		// A value without "<br>" has one part, so the CHILLY cell stays empty. "Sulph" yields
		// chartVal1 "Sulph" and chartVal2 "".
		if(symptomSplit.length>1){
			chartVal2=symptomSplit[1];
			if(chartVal2.equals("."))
				chartVal2="";
		}
		else{
			chartVal2="";
		}
	}
	else{
		// The chart tests below check chartValues[position] for "NA" first and short-circuit, so
		// equals is never called on these nulls.
		chartVal1=null;
		chartVal2=null;
	}

	String html;
	// Settings are cached in a static field on SplashScreen. Once it is set, later pages and
	// adapters skip the database read.
	if(SplashScreen.activeSettings==null){
		try{
			// The whole list is stored in the shared static field as well, not only the active
			// entry.
			SplashScreen.settingsList= new SettingsDatabase(context).getSettings();
			// Only the first two entries are examined, and the first one marked active wins. If
			// the first is inactive and the list has one entry, get(1) throws and the catch below
			// handles it.
			if(((Settings) SplashScreen.settingsList.get(0)).getActive()){
				SplashScreen.activeSettings=(Settings) SplashScreen.settingsList.get(0);
			}
			else if(((Settings) SplashScreen.settingsList.get(1)).getActive()){
				SplashScreen.activeSettings=(Settings) SplashScreen.settingsList.get(1);
			}
		}
		catch(Exception e){
			// Any failure while reading settings is reported through the crash dialog, and page
			// building then carries on with whatever activeSettings holds.
			new CrashReporter(context, e).showCrashDialog();
		}
	}
	// favremdypage must contain a WebView with id RemedyWebfav. Every branch below renders into
	// this view.
	remedyWebView=(WebView)inflatedView.findViewById(R.id.RemedyWebfav);

	// These three ids share the same Bryonia blocks and differ only in which block comes first.
	if(this.remedyIds[position]==30||this.remedyIds[position]==69||this.remedyIds[position]==22){
		// Each buffer holds one block: htmlBuff the page headed 30.BRYONIA, htmlBuff1 the page
		// headed 22.BRYONIA, htmlBuff2 the relationship chart and htmlBuff3 a short header headed
		// 69.BRYONIA.
		StringBuffer htmlBuff= new StringBuffer();
		StringBuffer htmlBuff1= new StringBuffer();
		StringBuffer htmlBuff2= new StringBuffer();
		StringBuffer htmlBuff3= new StringBuffer();
		// Every inline style here and below takes its text colour from getFontColor(), its size in em
		// from getFontSize() and its font family from getFontFace().
		htmlBuff.append("<body style='background-color:#FFFFFF; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"; '>"
					+"<p style='text-align: center;'><u style='color:#230fd2;'><b><font size=\"6\"></font></b></u></p>"+
					"<p style='text-align: center;'><strong><font size=\"4\"><u>30.BRYONIA</u></font></strong></p>"+
					"<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS :DULL+HOT+THIRSTY (DHT)</strong></p>"+
					"<p style='text-align: center;'>Dry, Business minded</p>"+
					"<p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img>"+
					"<table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'>"+
					"<tbody><tr><td style='width: 40%;  text-align:right; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '"+
					" >Motionless</td>"+
					"<td style='width: 20%;  text-align:center;' ><strong></strong></td>"+
					"<td style='width: 40%;  text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '"+
					" >>pressure</td></tr>"+
					"</tbody></table></p>"+
					"<p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"+
					"1) Dry, Business minded<br>"+
					"2) Motionless<br>"+
					"3) > pressure<br>"
					+"<p><strong style='color:blue; font-size:medium;'>OTHER INDICATIONS:</strong></p>"+
					"1) Dry mouth, tounge.<br>"+
					"2) Dry, listless, irritable people <b>lying motionless,</b> dull but not sleeping.<br>"+
					"3) <b>Business</b> thoughts.<br>"+
					"4) A/F anger, mortification.<br>"+
					"5) <b>Diligent</b> conscientious.<br>"+
					"6) Bodyache <b>>> pressure.</b><br>"+
					"7) <b>< movement.</b><br>"+
					"8) Hard Stools."+
					"</body>");
		// Page headed 22.BRYONIA, with its own axis line, triangle table, pointers and other
		// indications.
		htmlBuff1.append("<body style='background-color:#FFFFFF; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"; '>"
					+"<p style='text-align: center;'></p>"+
					"<p style='text-align: center;'><strong><font size=\"4\"><u>22.BRYONIA</u></font></strong></p>"+
					"<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS :DULL+HOT+THIRSTLESS (DHTL)</strong></p>"+
					"<p style='text-align: center;'>Dry mouth, Thirstless  </p>"+
					"<p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img>"+
					"<table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'><tbody><tr><td style='width: 40%;  text-align:right; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '"+
					" >Lies motionless</td>"+
					"<td style='width: 20%;  text-align:center; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '><strong></strong></td>"
					+ "<td style='width: 40%;  text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '"+
					" >> Pressure</td></tr></tbody></table></p>"+
					"<p><strong style='color:blue; font-size:medium;' >POINTERS TO REMEDY:</strong></p>"+
					"1) Dry mouth yet thirsltess.<br>"+
					"2) Lies motionless.<br>"+
					"3) > Pressure.<br>"+
					"<p><strong style='color:blue; font-size:medium;' >OTHER INDICATIONS:</strong></p>"
					+ "1) Dry mouth- thirstless; or thirst for large quantities at large intervals.<br>"
					+ "2) <b>Dry, listless,</b> irritable people lying or emotionless. <br>"
					+ "3) Dull but not sleepy.<br>"
					+ "4) Bodyache > pressure < movements.<br>"
					+ "5) Hard Stools.<br>"
					+ "6) <b>Business</b> thoughts.<br>"
					+ "7) A/F anger, moritification.<br>"
					+ "8) <b>Diligent/</b> Conscientious</body>"
					);
		// The chart carries no body tag of its own and is placed last for all three ids.
		htmlBuff2.append("<br><br><p><strong style='color:blue; font-size:medium;' >Remedy Relationship Chart:</strong><table border='1' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'>"+
						"<tbody  ><tr ><td style='width: 33.33%' style='color:black' ><strong style='color:blue; font-size:medium;'  >REMEDY</strong></td>"
						+ "<td style='width: 33.33%' style='color:black'><strong style='color:red; font-size:medium;' >HOT</strong></td><td  style='width: 33.33%' style='color:black'><strong style='color:blue; font-size:medium;' >CHILLY</strong>"
						+ "</td></tr><br><tr><td style='width: 319px; font-size:medium;'>Bryonia</td style='text-align:left;' ><td>Nat-m, Carbo-veg, Puls, Sulph</td><td style='text-align:left;'> Alum, Rhus-tox, Ars, Hyos, Phos, Sep, Sil "
						+ ", Bell</td></tr></tbody></table></p>");
		// Only a heading and an axis line, with no closing body tag, so the blocks appended after
		// it follow straight on.
		htmlBuff3.append(
						"<body style='background-color:#FFFFFF; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"; '>"
						+ "<p style='text-align: center;'><u style='color:#230fd2;'><b><font size=\"6\"></font></b></u></p>"+
						"<p style='text-align: center;'><strong><font size=\"4\"><u>69.BRYONIA</u></font></strong></p>"+
						"<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS :VERBAL + LOQUACITY + BUSINESS</strong></p>"	
						);
		
		// StringBuffer.append changes the receiver and returns it, so nested appends concatenate
		// in place. For id 30, htmlBuff1 first becomes 22-page plus chart, and htmlBuff then
		// becomes 30-page, 22-page, chart. For ids 22 and 69 this yields "" and the test below
		// overwrites it.
		html=(this.remedyIds[position]==30)?htmlBuff.append(htmlBuff1.append(htmlBuff2)).toString():"";
		if(this.remedyIds[position]==22){
			// For id 22, htmlBuff first becomes 30-page plus chart, then htmlBuff1 becomes
			// 22-page, 30-page, chart. The buffers are mutated, so only one of these three
			// combinations may run per call; the exclusive id tests guarantee that.
			html=htmlBuff1.append(htmlBuff.append(htmlBuff2)).toString();
		}if(this.remedyIds[position]==69){
			// For id 69, the result is the 69 header, then the 22-page, then the 30-page, then the
			// chart.
			html=htmlBuff3.append(htmlBuff1.append(htmlBuff.append(htmlBuff2))).toString();
		}
	}else if(this.remedyIds[position]==58){
		// The first block, headed 58.OPIUM, holds the axis and a bullet list; the document then
		// continues with the page headed 1.OPIUM.
		StringBuffer sb=new StringBuffer();
		sb.append(
					"<body style='background-color:#FFFFFF; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"; '>"
					+"<p style='text-align: center;'><u style='color:#230fd2;'><b><font size=\"6\"></font></b></u></p>"+
					"<p style='text-align: center;'><strong><font size=\"4\"><u>58.OPIUM</u></font></strong></p>"+
					"<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS :VERBAL + SINGS  </strong><br><br>"
							+ "<li><b>Singing</b></li>"
							+ "<li>Sleep - Over powering</li>"
							+ "<li>Sleep- difficult to awaken or disturbed by <b>slightest</b> noise</li>"
							+ "<li>No complaints- <b>contented</b></li>"
							+ "<li>Ailment from fright</li>"
							+ "<li>Hot</li></p>"
		).toString();
		// A fresh buffer joins the 58 block with the 1.OPIUM page and its relationship chart. The
		// chart names Bry under HOT and the listed remedies under CHILLY.
		html= new StringBuffer().append(sb)
				.append("<body style='background-color:#FFFFFF; color:"+SplashScreen.activeSettings.getFontColor()
						+"; font-size:"+SplashScreen.activeSettings.getFontSize()
						+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"; '>"
				+"<p style='text-align: center;'><u style='color:#230fd2;'><b><font size=\"6\"></font></b></u></p>"+
				"<p style='text-align: center;'><strong><font size=\"4\"><u>1.OPIUM</u></font></strong></p>"+
				"<p style='text-align: center;'><strong style='color:blue; font-size:medium;' >AXIS : SLEEPY + HOT</strong></p>"+
				"<p style='text-align: center;'>Sleep+++</p>"+
				"<p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img>"+
				"<table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'>"
				+ "<tbody><tr><td style='width: 40%;  text-align:right; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '"+
				" >No Complaints Contended</td>"+
				"<td style='width: 20%;  text-align:center;' ><strong></strong></td>"+
				"<td style='width: 40%;  text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '"+
				" > Constipated</td></tr></tbody></table></p>"+
				"<p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"+
				"1) Sleep-difficult to awaken or disturbed by slightest noise. <br>"+ 
				"2) Never complains. <br>"+
				"3) Constipated. <br>"
				+ "<p><strong style='color:blue; font-size:medium;' >OTHER INDICATIONS:</strong></p>"
				+ "1) Deep profound <b>slumber</b> during fever or alternatively awakened at slightest noise or knock at the door.  <br>"
				+ "2) Appears <b>contented</b>, complacent and has <b>no complaints</b> <br>"
				+ "3) Hot, thirsty or at times thirstless. <br>"
				+ "4) Stools- obstinate constipation. <br>"
				+ "5) When awake actions are <b>quick,</b> quick to move, turns the head, change the position etc (Unlike Helleborus or Nux Moschata.) <br>"
				+ "<p><strong style='color:blue; font-size:medium;' >Remedy Relationship Chart:</strong><table border='1' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'>"
				+ "<tbody  ><tr ><td style='width: 33.33%' style='color:blue' ><strong style='color:blue; font-size:medium;'>REMEDY</strong></td>"
				+ "<td style='width: 33.33%' style='color:blue'><strong style='color:red; font-size:medium;' >HOT</strong></td><td  style='width: 33.33%' style='color:blue'><strong style='color:blue; font-size:medium;' >CHILLY</strong>"
				+ "</td></tr><br><tr style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+";  font-family: "+SplashScreen.activeSettings.getFontFace()+"' ><td style='width: 319px; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"'>OPIUM</td style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"' ><td style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"'> Bry</td><td style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"'>Acon, Ant-t, Bell, Hyos, Nux-m,Nux-v</td></tr></tbody></table></p></body>").toString();
	}else if(this.remedyIds[position]==79){
		// The first block is a header headed 79.OPIUM with its axis line only.
		StringBuffer sb=new StringBuffer();
		sb.append(
						"<body style='background-color:#FFFFFF; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"; '>"
						+"<p style='text-align: center;'><u style='color:#230fd2;'><b><font size=\"6\"></font></b></u></p>"+
						"<p style='text-align: center;'><strong><font size=\"4\"><u>79.OPIUM</u></font></strong></p>"+
						"<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS :NO CHANGE</strong></p>"	
		).toString();
		// Three parts are joined: the 79 header, the page headed 28.OPIUM built through the
		// buffer, and, through string concatenation after toString, the 1.OPIUM page with its
		// chart.
		html= new StringBuffer().append(sb)
				.append("<body style='background-color:#FFFFFF; color:"+SplashScreen.activeSettings.getFontColor()
						+"; font-size:"+SplashScreen.activeSettings.getFontSize()
						+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"; '>"
				+"<p style='text-align: center;'><u style='color:#230fd2;'><b><font size=\"6\"></font></b></u></p>"+
				"<p style='text-align: center;'><strong><font size=\"4\"><u>28.OPIUM</u></font></strong></p>"+
				"<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS : DULL+HOT+THIRSTLESS (DHTL)</strong></p>"+
				"<p style='text-align: center;'>Sleep++</p>"+
				"<p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img>"+
				"<table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'>"
				+ "<tbody><tr><td style='width: 40%;  text-align:right; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '"+
				" >Contended, Complaintless</td>"+
				"<td style='width: 20%;  text-align:center;' ><strong></strong></td>"+
				"<td style='width: 40%;  text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '"+
				" > Constipated</td></tr></tbody></table></p>"+
				"<p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"+
				"1) <b>sleep+++</b><br>"+ 
				"2) <b>Contented and complainless</b> <br>"+
				"3) Constipated <br>"
				+ "<p><strong style='color:blue; font-size:medium;' >OTHER INDICATIONS:</strong></p>"
				+ "1) Sleepy, never complains. <br>"
				+ "2) Contended with himself or his condition but <b>irritated when disturbed</b>.<br>"
				+ "3) \tSLEEP: deep, long difficult to waken or sleep disturbed by slightest noise.<br>"
				+ "4) <b>Never anxious </b>about his condition.<br>").toString()
		+"<body style='background-color:#FFFFFF; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"; '>"
		+"<p style='text-align: center;'><u style='color:#230fd2;'><b><font size=\"6\"></font></b></u></p>"+
		"<p style='text-align: center;'><strong><font size=\"4\"><u>1.OPIUM</u></font></strong></p>"+
		"<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS : SLEEPY + HOT</strong></p>"+
		"<p style='text-align: center;'>Sleep+++</p>"+
		"<p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img>"+
		"<table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'>"
		+ "<tbody><tr><td style='width: 40%;  text-align:right; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '"+
		" >No Complaints Contended</td>"+
		"<td style='width: 20%;  text-align:center;' ><strong></strong></td>"+
		"<td style='width: 40%;  text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '"+
		" > Constipated</td></tr></tbody></table></p>"+
		"<p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"+
		"1) Sleep-difficult to awaken or disturbed by slightest noise. <br>"+ 
		"2) Never complains. <br>"+
		"3) Constipated. <br>"
		+ "<p><strong style='color:blue; font-size:medium;' >OTHER INDICATIONS:</strong></p>"
		+ "1) Deep profound <b>slumber</b> during fever or alternatively awakened at slightest noise or knock at the door.  <br>"
		+ "2) Appears <b>contented</b>, complacent and has <b>no complaints</b> <br>"
		+ "3) Hot, thirsty or at times thirstless. <br>"
		+ "4) Stools- obstinate constipation. <br>"
		+ "5) When awake actions are <b>quick,</b> quick to move, turns the head, change the position etc (Unlike Helleborus or Nux Moschata.) <br>"
		+ "<p><strong style='color:blue; font-size:medium;' >Remedy Relationship Chart:</strong><table border='1' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'>"+
		"<tbody  ><tr><td style='width: 33.33%' style='color:blue' ><strong style='color:blue; font-size:medium;'>REMEDY</strong></td>"
		+ "<td style='width: 33.33%' style='color:blue'><strong style='color:red; font-size:medium;' >HOT</strong></td><td  style='width: 33.33%' style='color:blue'><strong style='color:blue; font-size:medium;' >CHILLY</strong>"
		+ "</td></tr><br><tr style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-family: "+SplashScreen.activeSettings.getFontFace()+"' ><td style='width: 319px; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"'>OPIUM</td style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"' ><td style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"'> Bry</td><td style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"'>Acon, Ant-t, Bell, Hyos, Nux-m, Nux-v</td></tr></tbody></table></p></body>";
		
	}else if(this.remedyIds[position]==77){
		// The first block is a header headed 77. NUX VOMICA with its axis line.
		StringBuffer sb=new StringBuffer();
		sb.append(
						"<body style='background-color:#FFFFFF; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"; '>"
						+"<p style='text-align: center;'><u style='color:#230fd2;'><b><font size=\"6\"></font></b></u></p>"+
						"<p style='text-align: center;'><strong><font size=\"4\"><u>77. NUX VOMICA</u></font></strong></p>"+
						"<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS :VERBAL + LOQUACITY + CURSES</strong></p>"	
		).toString();
		// The 77 header is followed by the page headed 13.NUX VOMICA, which ends with its own body
		// close. The page headed 44.Nux Vomica and the relationship chart are then appended
		// through string concatenation.
		html= new StringBuffer().append(sb)
				.append("<body style='background-color:#FFFFFF; color:"+SplashScreen.activeSettings.getFontColor()
						+"; font-size:"+SplashScreen.activeSettings.getFontSize()
						+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"; '>"
				+"<p style='text-align: center;'><u style='color:#230fd2; '></u></p>"+
				"<p style='text-align: center;'><strong ><u>13.NUX VOMICA</u></strong></p>"+
				"<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS :DULL+CHILLY+THIRSTY (DCT)</strong></p>"+
				"<p style='text-align: center;'>Anger when obliged to answer or on being disturbed </p>"+
				"<p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img>"+
				"<table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;  '><tbody><tr><td style='width: 40%;  text-align:right; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '"+
				"> Anger from Light, Noise</td>"+
				"<td style='width: 20%;  text-align:center; color:#FFA500; font-size:1.5em; font-family: Sans Serif ' ><strong></strong></td>"+
				"<td style='width: 40%;  text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '"+
				" >Ineffectual urge for stool</td></tr></tbody></table></p>"+
				"<p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"+
				"1) <b>Anger</b> when obliged to <b>answer</b> or on being disturbed.<br>"+
				"2) Anger <b>noise,</b> light<br>"+
				"3) Ineffectual urge for stool<p><strong style='color:blue; font-size:medium;'>OTHER INDICATIONS:</strong></p '>"
				+"1) Anger on himself<br>"
				+ "2) Angry/irritable when disturbed or asked what he wants or if question is repeated twice.<br>"
				+ "3) Irritable by T.V, light, children, noise.<br>"
				+ "4) A/F  <b>Antibiotics.</b><br>5) Stools-ineffectual urge<br></body>"
				
		).toString()
		+"<body style='background-color:#FFFFFF; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"; '>"
		+"<p style='text-align: center;'><u style='color:#230fd2; '></u></p>"+
		"<p style='text-align: center;'><strong ><u>44.Nux Vomica</u></strong></p>"+
		"<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS :Mental restless/Anxiety + Chilly + Thirsty</strong></p>"+
		"<p style='text-align: center;'> Irritable, cranky < when questioned</p>"+
		"<p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img>"+
		"<table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;  '><tbody><tr><td style='width: 40%;  text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '"+
		" >< Light < Noise</td>"+
		"<td style='width: 20%;  text-align:center; color:#FFA500; font-size:1.5em; font-family: Sans Serif ' ><strong></strong></td>"+
		"<td style='width: 40%;  text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '"+
		">Fastidious</td></tr></tbody></table></p>"+
		"<p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"+
		"1) Fastidious<br>"+
		"2) Irritability, crankiness < questioned when<br>"+
		"3) < Light, Noise<br>"
		+ "<p><strong style='color:blue; font-size:medium;'>OTHER INDICATIONS:</strong></p '>"
		+ "1) Quarrelsome, spiteful, malicious<br>"
		+ "2) A/F High living, stimulants, late hours, sedentary life<br>"
		+  "3) H/O Allopathic medicines<br>"+
		"4) Oversensitiveness to noise, light, strong odours, talking<br>5) Ineffectual urgings<br><br><p><strong style='color:blue; font-size:medium;' >Remedy Relationship Chart:</strong><table border='1' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'>"+
		"<tbody  ><tr ><td style='width: 33.33%' style='color:blue' ><strong style='color:blue; font-size:medium;'>REMEDY</strong></td>"
		+ "<td style='width: 33.33%' style='color:blue'><strong style='color:red; font-size:medium;' >HOT</strong></td><td  style='width: 33.33%' style='color:blue'><strong "
		+ "style='color:blue; font-size:medium;' >CHILLY</strong></td></tr><br>"
		+ "<tr style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-family: "+SplashScreen.activeSettings.getFontFace()+"' >"
		+"<td style='width: 319px; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"'>Nux Vomica</td style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"' >"
		+ "<td style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"' > "
		+ "Sulph, Mag-m, bry, Cactus, Carbo-veg, Colch, Lyc</td><td style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"'"
				+ "> Calc, ipecac, Kali-c, Sep, Ars, Phos, Bell, Rhus-tox, Hyos</td></tr></tbody></table></p>";
	}
	else if(this.remedyIds[position]!=56&&this.remedyIds[position]!=61){
		// Generic page for every id without a branch of its own, built only from this position's
		// array entries. Each section is skipped when its entry is "NA". The order is heading,
		// axis, symptom triangle, pointers, other indications, the extra Opium block for id 28,
		// the chart, then extra notes.
		StringBuffer sb=new StringBuffer();
		sb.append(
					"<body style='background-color:#FFFFFF; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"; '>"
					+"<p style='text-align: center;'><u style='color:#230fd2; '></u></p>"
					+ "<p style='text-align: center;  '><strong ><u>"+this.remedyIds[position]+"."
					+this.remedyNames[position].toUpperCase()+"</u></strong></p>"
		).toString();	
		// The axis text is inserted as given, without upper-casing, unlike the remedy name in the
		// heading.
		if(!this.axes[position].equalsIgnoreCase("NA")){
			sb.append("<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS :"
					+this.axes[position]+"</strong></p>").toString();
		}
		// symptom2 becomes the caption above the triangle image. The table under it puts symptom1
		// right-aligned on the left and symptom3 left-aligned on the right, with an empty centre
		// cell.
		if(!this.symptoms[position].equalsIgnoreCase("NA")){
			sb.append("<p style='text-align: center;'>"
					+symptom2+"</p>"+
					"<p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img>"+
					"<table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;  '><tbody><tr><td style='width: 40%;  text-align:right; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '" +
					" >"+symptom1+"</td>"+
					"<td style='width: 20%;  text-align:center; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" ' ><strong></strong></td>"+
					"<td style='width: 40%;  text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '" +
							"  >"+symptom3+"</td></tr></tbody></table>"
					).toString();
		}
		// The leading "</p>" closes the paragraph opened around the triangle image in the symptom
		// block.
		if(!this.pointers[position].equalsIgnoreCase("NA")){
			sb.append("</p>"+
				"<p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"
				+ this.pointers[position]
			).toString();
		}
		// Added after the pointers whether or not the pointers were shown.
		if(!this.otherIndications[position].equalsIgnoreCase("NA")){
			sb.append("<p><strong style='color:blue; font-size:medium;'>OTHER INDICATIONS:</strong></p '>"
				+this.otherIndications[position]
			).toString();
		}
		// For id 28 the full page headed 1.OPIUM is appended after the other indications and
		// before this remedy's own chart.
		if(this.remedyIds[position]==28){
			sb.append("<body style='background-color:#FFFFFF; color:"+SplashScreen.activeSettings.getFontColor()
					+"; font-size:"+SplashScreen.activeSettings.getFontSize()
					+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"; '>"
					+"<p style='text-align: center;'><u style='color:#230fd2;'><b><font size=\"6\"></font></b></u></p>"+
							"<p style='text-align: center;'><strong><font size=\"4\"><u>1.OPIUM</u></font></strong></p>"+
							"<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS : SLEEPY + HOT</strong></p>"+
							"<p style='text-align: center;'>Sleep+++</p>"+
							"<p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img>"+
							"<table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'>"
							+ "<tbody><tr><td style='width: 40%;  text-align:right; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '"+
							" >No Complaints Contended</td>"+
							"<td style='width: 20%;  text-align:center;' ><strong></strong></td>"+
							"<td style='width: 40%;  text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '"+
							" > Constipated</td></tr></tbody></table></p>"+
							"<p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"+
							"1) Sleep-difficult to awaken or disturbed by slightest noise. <br>"+ 
							"2) Never complains. <br>"+
							"3) Constipated. <br>"
							+ "<p><strong style='color:blue; font-size:medium;' >OTHER INDICATIONS:</strong></p>"
							+ "1) Deep profound <b>slumber</b> during fever or alternatively awakened at slightest noise or knock at the door.  <br>"
							+ "2) Appears <b>contented</b>, complacent and has <b>no complaints</b> <br>"
							+ "3) Hot, thirsty or at times thirstless. <br>"
							+ "4) Stools- obstinate constipation. <br>"
							+ "5) When awake actions are <b>quick,</b> quick to move, turns the head, change the position etc (Unlike Helleborus or Nux Moschata.) <br>"
							
			).toString();
		}
		// The chart is shown unless chartValues is "NA" or both cells are exactly "-". "-<br>-"
		// hides it, while "-<br>Sep" shows it with "-" under HOT. A "." becomes an empty cell
		// rather than hiding the chart.
		if(!this.chartValues[position].equalsIgnoreCase("NA")&&(!chartVal1.equals("-")||!chartVal2.equals("-"))){
			sb.append("<br><br><p><strong style='color:blue; font-size:medium;' >Remedy Relationship Chart:</strong><table border='1' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'>"+
						"<tbody><tr ><td style='width: 33.33%' style='color:blue' ><strong style='color:blue; font-size:medium;'>REMEDY</strong></td>"
						+ "<td style='width: 33.33%' style='color:blue'><strong style='color:red; font-size:medium;' >HOT</strong></td>"
						+ "<td  style='width: 33.33%' style='color:blue'><strong style='color:blue; font-size:medium;' "
						+ ">CHILLY</strong></td></tr><br><tr style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-family: "+SplashScreen.activeSettings.getFontFace()+"' >"
						+ "<td style='width: 319px; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"'>"
						+ this.remedyNames[position]
						+"</td><td  style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"' >"
						+ chartVal1
						+ "</td><td style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"'>"
							+ chartVal2
							+ "</td></tr></tbody></table></p>"
			).toString();
		}
		// Extra notes are the last content before the closing body tag.
		if(!this.extraNotes[position].equalsIgnoreCase("NA")){
			sb.append(
								"<p><strong style='color:black'></strong></p>"+
								this.extraNotes[position]
			).toString();
		}
		// A single closing body tag ends the document built in sb.
		html= new StringBuffer().append(sb).append("</body>").toString();	
	}else if(this.remedyIds[position]==56){
		// For id 56, this position's heading, axis and extra notes come first. They are followed
		// by a fixed heading, 17. BELLADONNA, and a fixed axis line. The symptoms, pointers, other
		// indications and chart from this same position then appear under that second heading.
		StringBuffer sb=new StringBuffer();
		sb.append(
						"<body style='background-color:#FFFFFF; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"; '>"
						+"<p style='text-align: center;'><u style='color:#230fd2; '></u></p>"
						+ "<p style='text-align: center;  '><strong ><u>"+this.remedyIds[position]+"."
						+this.remedyNames[position].toUpperCase()+"</u></strong></p>"
		).toString();	
		// Same axis rule as the generic branch: skipped when "NA".
		if(!this.axes[position].equalsIgnoreCase("NA")){
			sb.append("<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS :"
					+this.axes[position]+"</strong></p>").toString();
		}
		
		// Extra notes come before the Belladonna heading here, not at the end as in the generic
		// branch.
		if(!this.extraNotes[position].equalsIgnoreCase("NA")){
			sb.append(
								"<p><strong style='color:black'></strong></p>"+
								this.extraNotes[position]
			).toString();
		}
		// A second body block starts here, with its heading fixed in the code rather than taken
		// from the arrays.
		sb.append("<body style='background-color:#FFFFFF; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"; '>"
				+"<p style='text-align: center;'><u style='color:#230fd2; '></u></p>"+
						"<p style='text-align: center;  '><strong ><u>17. BELLADONNA</u></strong></p>");
		// Added without any "NA" test, so this axis line always appears.
		sb.append("<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS : DULL+CHILLY+THIRSTY (DCT)</strong></p>");
		// The triangle uses the symptom parts split from this position's entry, laid out as in the
		// generic branch.
		if(!this.symptoms[position].equalsIgnoreCase("NA")){
			sb.append("<p style='text-align: center;'>"
						+symptom2+"</p>"+
						"<p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img>"+
						"<table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;  '><tbody><tr><td style='width: 40%;  text-align:right; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '" +
						" >"+symptom1+"</td>"+
						"<td style='width: 20%;  text-align:center; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" ' ><strong></strong></td>"+
						"<td style='width: 40%;  text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '" +
								"  >"+symptom3+"</td></tr></tbody></table>");
		}
		// Opens with "</p>" to close the triangle paragraph, matching the generic branch.
		if(!this.pointers[position].equalsIgnoreCase("NA")){
			sb.append("</p><p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"
				+ this.pointers[position]);
		}
		// Appended verbatim after the pointers, when not "NA".
		if(!this.otherIndications[position].equalsIgnoreCase("NA")){
			sb.append("<p><strong style='color:blue; font-size:medium;'>OTHER INDICATIONS:</strong></p '>"
				+this.otherIndications[position]);
		}
		// Same show rule as the generic chart; the remedy cell shows remedyNames[position] as
		// stored.
		if(!this.chartValues[position].equalsIgnoreCase("NA")&&(!chartVal1.equals("-")||!chartVal2.equals("-"))){
			sb.append("<br><br><p><strong style='color:blue; font-size:medium;' >Remedy Relationship Chart:</strong><table border='1' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'>"+
				"<tbody  ><tr ><td style='width: 33.33%' style='color:blue' ><strong style='color:blue; font-size:medium;'>REMEDY</strong></td>"+
					"<td style='width: 33.33%' style='color:blue'><strong style='color:red; font-size:medium;' >HOT</strong></td><td  style='width: 33.33%' style='color:blue'><strong style='color:blue; font-size:medium;' "+
				">CHILLY</strong></td></tr><br><tr style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-family: "+SplashScreen.activeSettings.getFontFace()+"' >"+
				"<td style='width: 319px; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"'>"+
						this.remedyNames[position]+"</td style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"' >"+
						"<td style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"' >"+
								chartVal1+
								"</td><td style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"'>"+
						chartVal2
				+"</td></tr></tbody></table></p>");
		}
		// Closed with a single body tag, like the generic page.
		html= new StringBuffer().append(sb).append("</body>").toString();
	}else{
		// Reached only for id 61, since every other id is handled above. It follows the layout of
		// the 56 branch, with 24. LACHESIS and its axis as the fixed second heading.
		StringBuffer sb=new StringBuffer();
		sb.append(
						"<body style='background-color:#FFFFFF; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"; '>"
						+"<p style='text-align: center;'><u style='color:#230fd2; '></u></p>"
						+ "<p style='text-align: center;  '><strong ><u>"+this.remedyIds[position]+"."
						+this.remedyNames[position].toUpperCase()+"</u></strong></p>"
		).toString();	
		// Skipped when "NA".
		if(!this.axes[position].equalsIgnoreCase("NA")){
			sb.append("<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS :"
					+this.axes[position]+"</strong></p>").toString();
		}
		
		// As in the 56 branch, extra notes precede the fixed heading.
		if(!this.extraNotes[position].equalsIgnoreCase("NA")){
			sb.append(
								"<p><strong style='color:black'></strong></p>"+
								this.extraNotes[position]
			).toString();
		}
		// Second body block with the fixed Lachesis heading.
		sb.append("<body style='background-color:#FFFFFF; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"; '>"
				+"<p style='text-align: center;'><u style='color:#230fd2; '></u></p>"+
						"<p style='text-align: center;  '><strong ><u>24. LACHESIS</u></strong></p>");
		// Always appended, with no "NA" test.
		sb.append("<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS : DULL+HOT+THIRSTLESS (DHTL)</strong></p>");
		// Triangle built from this position's symptom parts.
		if(!this.symptoms[position].equalsIgnoreCase("NA")){
			sb.append("<p style='text-align: center;'>"
						+symptom2+"</p>"+
						"<p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img>"+
						"<table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;  '><tbody><tr><td style='width: 40%;  text-align:right; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '" +
						" >"+symptom1+"</td>"+
						"<td style='width: 20%;  text-align:center; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" ' ><strong></strong></td>"+
						"<td style='width: 40%;  text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+" '" +
								"  >"+symptom3+"</td></tr></tbody></table>");
		}
		// The leading "</p>" closes the triangle paragraph.
		if(!this.pointers[position].equalsIgnoreCase("NA")){
			sb.append("</p><p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"
				+ this.pointers[position]);
		}
		// Appended verbatim when not "NA".
		if(!this.otherIndications[position].equalsIgnoreCase("NA")){
			sb.append("<p><strong style='color:blue; font-size:medium;'>OTHER INDICATIONS:</strong></p '>"
				+this.otherIndications[position]);
		}
		// Shown unless chartValues is "NA" or both cells are exactly "-".
		if(!this.chartValues[position].equalsIgnoreCase("NA")&&(!chartVal1.equals("-")||!chartVal2.equals("-"))){
			sb.append("<br><br><p><strong style='color:blue; font-size:medium;' >Remedy Relationship Chart:</strong><table border='1' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'>"+
				"<tbody  ><tr ><td style='width: 33.33%' style='color:blue' ><strong style='color:blue; font-size:medium;'>REMEDY</strong></td>"+
					"<td style='width: 33.33%' style='color:blue'><strong style='color:red; font-size:medium;' >HOT</strong></td><td  style='width: 33.33%' style='color:blue'><strong style='color:blue; font-size:medium;' "+
				">CHILLY</strong></td></tr><br><tr style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-family: "+SplashScreen.activeSettings.getFontFace()+"' >"+
				"<td style='width: 319px; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"'>"+
						this.remedyNames[position]+"</td style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"' >"+
						"<td style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"' >"+
								chartVal1+
								"</td><td style='\text-align:left; color:"+SplashScreen.activeSettings.getFontColor()+"; font-size:"+SplashScreen.activeSettings.getFontSize()+"em; font-family: "+SplashScreen.activeSettings.getFontFace()+"'>"+
						chartVal2
				+"</td></tr></tbody></table></p>");
		}
		// One closing body tag ends the page.
		html= new StringBuffer().append(sb).append("</body>").toString();
	}
	
	// With debugging on, the full HTML of every instantiated page is printed to standard output.
	if(SplashScreen.debugEnabled){
		System.out.println(html);
	}
	

	// JavaScript is switched on for this page's WebView before the content is loaded.
	remedyWebView.getSettings().setJavaScriptEnabled(true);
	// The WebView's built-in zoom controls let the reader enlarge the HTML text.
	remedyWebView.getSettings().setBuiltInZoomControls(true);
	// The page is loaded from the string as text/html in UTF-8, with null for both the base URL
	// and the history URL.
	remedyWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	((ViewPager) container).addView(inflatedView);
	// This view is the key object the pager hands back to isViewFromObject and destroyItem, so
	// both must treat it as the same instance.
	return inflatedView;
	}
	/**
	 * The object is the page returned by instantiateItem, already cast to LinearLayout, and
	 * removing it from the pager releases that page's WebView from the view hierarchy.
	 */
	@Override
	public void destroyItem(ViewGroup container,int position,Object object){
	((ViewPager) container).removeView((LinearLayout)object);
	}
}
