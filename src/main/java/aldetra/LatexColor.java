/*
 * Holds a static catalogue of named colours, built once at class load by converting CMYK
 * components to AWT colours, with a last entry that has no colour. toString returns the name, so
 * entries display by name, and getColorByName finds one by exact name.
 */
package aldetra;

import java.awt.Color;
import java.util.LinkedList;

public class LatexColor {
	/**
	 * Public and mutable; entries keep the order of the static block, and getColorByName returns
	 * the first match.
	 */
	public static LinkedList<LatexColor> colors = new LinkedList<LatexColor>();
	private String name;
	/**
	 * Null for the last built-in entry, so getColor can return null.
	 */
	private Color color;
	
	/**
	 * Converts CMYK fractions to RGB as r = (1-c)(1-k), g = (1-m)(1-k), b = (1-y)(1-k); Orange (0,
	 * .61, .87, 0) gives r 1, g 0.39, b 0.13. The float Color constructor throws
	 * IllegalArgumentException for components outside 0..1, so inputs outside that range fail.
	 */
	private static Color getCmyk(double c, double m, double y, double k) {
		
		float rood=(float) ((1-c)*(1-k));
		float vert=(float) ((1-m)*(1-k));
		float blauw=(float) ((1-y)*(1-k));
		return new Color(rood,vert,blauw);
	}
	
	static{
		LatexColor lc=new LatexColor("GreenYellow",getCmyk(.15,0.,.69,0.));
		colors.add(lc);
		lc=new LatexColor("Yellow",getCmyk(0,0.,1.,0.));
		colors.add(lc);
		lc=new LatexColor("Goldenrod",getCmyk(0,0.1,.84,0));
		colors.add(lc);
		lc=new LatexColor("Dandelion",getCmyk(0,0.29,.84,0));
		colors.add(lc);
		lc=new LatexColor("Apricot",getCmyk(0,0.32,.52,0));
		colors.add(lc);
		lc=new LatexColor("Peach",getCmyk(0,0.50,.70,0));
		colors.add(lc);
		lc=new LatexColor("Melon",getCmyk(0,0.46,.50,0));
		colors.add(lc);
		lc=new LatexColor("YellowOrange",getCmyk(0,0.42,1,0));
		colors.add(lc);
		lc=new LatexColor("Orange",getCmyk(0,0.61,.87,0));
		colors.add(lc);
		lc=new LatexColor("BurntOrange",getCmyk(0,0.51,1,0));
		colors.add(lc);
		// The black component scales all three channels: (0, .75, 1, .24) gives r 0.76, g 0.25
		// times 0.76 = 0.19, b 0.
		lc=new LatexColor("Bittersweet",getCmyk(0,.75,1,.24));
		colors.add(lc);
		lc=new LatexColor("RedOrange",getCmyk(0,0.77,.87,0));
		colors.add(lc);
		lc=new LatexColor("Mahogany",getCmyk(0,0.85,.87,.35));
		colors.add(lc);
		lc=new LatexColor("Maroon",getCmyk(0,0.87,.68,.32));
		colors.add(lc);
		lc=new LatexColor("BrickRed",getCmyk(0,0.89,.94,.28));
		colors.add(lc);
		lc=new LatexColor("Red",getCmyk(0,1,1,0));
		colors.add(lc);
		lc=new LatexColor("OrangeRed",getCmyk(0,1,.5,0));
		colors.add(lc);
		lc=new LatexColor("RubineRed",getCmyk(0,1,.13,0));
		colors.add(lc);
		lc=new LatexColor("WildStrawberry",getCmyk(0,.96,.39,0));
		colors.add(lc);
		lc=new LatexColor("Salmon",getCmyk(0,.53,.38,0));
		colors.add(lc);
		lc=new LatexColor("CarnationPink",getCmyk(0,.63,0,0));
		colors.add(lc);
		lc=new LatexColor("Magenta",getCmyk(0,1,0,0));
		colors.add(lc);
		lc=new LatexColor("VioletRed",getCmyk(0,.81,0,0));
		colors.add(lc);
		lc=new LatexColor("Rhodamine",getCmyk(0,.82,0,0));
		colors.add(lc);
		lc=new LatexColor("Mulberry",getCmyk(.34,.9,0,.02));
		colors.add(lc);
		lc=new LatexColor("RedViolet",getCmyk(.07,.9,0,.34));
		colors.add(lc);
		lc=new LatexColor("Fuchsia",getCmyk(.47,.91,0,.08));
		colors.add(lc);
		lc=new LatexColor("Lavender",getCmyk(0,.48,0,0));
		colors.add(lc);
		lc=new LatexColor("Thistle",getCmyk(.12,.59,0,0));
		colors.add(lc);
		lc=new LatexColor("Orchid",getCmyk(.32,.64,0,0));
		colors.add(lc);
		lc=new LatexColor("DarkOrchid",getCmyk(.4,.8,.2,0));
		colors.add(lc);
		lc=new LatexColor("Purple",getCmyk(.45,.86,0,0));
		colors.add(lc);
		lc=new LatexColor("Plum",getCmyk(.5,1,0,0));
		colors.add(lc);
		lc=new LatexColor("Violet",getCmyk(.79,.88,0,0));
		colors.add(lc);
		lc=new LatexColor("RoyalPurple",getCmyk(.75,.9,0,0));
		colors.add(lc);
		lc=new LatexColor("BlueViolet",getCmyk(.86,.91,0,.04));
		colors.add(lc);
		lc=new LatexColor("Periwinkle",getCmyk(.57,.55,0,0));
		colors.add(lc);
		lc=new LatexColor("CadetBlue",getCmyk(.62,.57,.23,0));
		colors.add(lc);
		lc=new LatexColor("CornflowerBlue",getCmyk(.65,.13,0,0));
		colors.add(lc);
		lc=new LatexColor("MidnightBlue",getCmyk(.98,.13,0,.43));
		colors.add(lc);
		lc=new LatexColor("NavyBlue",getCmyk(.94,.54,0,0));
		colors.add(lc);
		lc=new LatexColor("RoyalBlue",getCmyk(1,.5,0,0));
		colors.add(lc);
		lc=new LatexColor("Blue",getCmyk(1,1,0,0));
		colors.add(lc);
		lc=new LatexColor("Cerulean",getCmyk(.94,.11,0,0));
		colors.add(lc);
		lc=new LatexColor("Cyan",getCmyk(1,0,0,0));
		colors.add(lc);
		lc=new LatexColor("ProcessBlue",getCmyk(.96,0,0,0));
		colors.add(lc);
		lc=new LatexColor("SkyBlue",getCmyk(.62,0,.12,0));
		colors.add(lc);
		lc=new LatexColor("Turquoise",getCmyk(.85,0,.2,0));
		colors.add(lc);
		lc=new LatexColor("TealBlue",getCmyk(.86,0,.34,.02));
		colors.add(lc);
		lc=new LatexColor("Aquamarine",getCmyk(.82,0,.30,0));
		colors.add(lc);
		lc=new LatexColor("BlueGreen",getCmyk(.85,0,.33,0));
		colors.add(lc);
		lc=new LatexColor("Emerald",getCmyk(1,0,.5,0));
		colors.add(lc);
		lc=new LatexColor("JungleGreen",getCmyk(.99,0,.52,0));
		colors.add(lc);
		lc=new LatexColor("SeaGreen",getCmyk(.69,0,.5,0));
		colors.add(lc);
		lc=new LatexColor("Green",getCmyk(1,0,1,0));
		colors.add(lc);
		lc=new LatexColor("ForestGreen",getCmyk(.91,0,.88,.12));
		colors.add(lc);
		lc=new LatexColor("PineGreen",getCmyk(.92,0,.59,.25));
		colors.add(lc);
		lc=new LatexColor("LimeGreen",getCmyk(.50,0,1,0));
		colors.add(lc);
		lc=new LatexColor("YellowGreen",getCmyk(.44,0,.74,0));
		colors.add(lc);
		lc=new LatexColor("SpringGreen",getCmyk(.26,0,.76,0));
		colors.add(lc);
		lc=new LatexColor("OliveGreen",getCmyk(.64,0,.95,.4));
		colors.add(lc);
		lc=new LatexColor("RawSienna",getCmyk(0,.72,1,.45));
		colors.add(lc);
		lc=new LatexColor("Sepia",getCmyk(0,.83,1,.7));
		colors.add(lc);
		lc=new LatexColor("Brown",getCmyk(0,.81,1,.6));
		colors.add(lc);
		lc=new LatexColor("Tan",getCmyk(.14,.42,.56,0));
		colors.add(lc);
		// Only k set, so all channels equal 1 - k: Gray is 0.5 each, Black 0 and White 1.
		lc=new LatexColor("Gray",getCmyk(0,0,0,.50));
		colors.add(lc);
		lc=new LatexColor("Black",getCmyk(0,0,0,1));
		colors.add(lc);
		lc=new LatexColor("White",getCmyk(0,0,0,0));
		colors.add(lc);
		// The final entry carries a null colour, so getColor on it returns null.
		lc=new LatexColor("D\u00e9faut",null);
		colors.add(lc);
	}

	
	/**
	 * Public, so entries built elsewhere are not in colors unless added to it explicitly.
	 */
	public LatexColor(String name,Color c)
	{
		super();
		this.name=name;
		this.color=c;
	}
	
	public Color getColor()
	{
		return color;
	}
	
	@Override
	public String toString()
	{
		return name;
	}
	
	/**
	 * Linear search by exact, case-sensitive name; returns null when nothing matches, and with the
	 * built-in entries a null argument also yields null, since equals on a non-null name is false.
	 */
	public static LatexColor getColorByName(String s){
		for(LatexColor lc:colors){
			if(lc.name.equals(s)){return lc;}
		}
		return null;
	}
}
