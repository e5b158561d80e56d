/*
 * Holds a fixed table of 48 metro stations in seven parallel arrays filled by the constructor, and
 * turns it into MetroLocation objects on request. Slot i of every array describes the same
 * station, whose id is i + 1; indices 0 to 27 are Red Line and 28 to 47 Green Line. Each station
 * carries two Datee schedules, one per direction field, built by getDate from weekday and Friday
 * start and end times. getAllLocationOfMetro reads the arrays at call time, so changes made to the
 * public arrays after construction show up in its result.
 */
package com.bradero.app.models;

public class AllListOfMetroLocations {

	/**
	 * All seven arrays are sized 48 to match the constructor's 48 entries and the loop in
	 * getAllLocationOfMetro; adding a station without enlarging every array throws
	 * ArrayIndexOutOfBoundsException in the constructor.
	 */
	private int[] id = new int[48];
	private String[] name = new String[48];
	/**
	 * Public, unlike id and name, so other code can read or replace a station's line, coordinates
	 * or schedules directly by index.
	 */
	public String[] type = new String[48];
	public double[] latitude = new double[48];
	public double[] longitude = new double[48];
	/**
	 * Every slot receives a new Datee from its own getDate call, so no two stations or directions
	 * share a schedule object.
	 */
	public Datee[] toJabel=new Datee[48];
	public Datee[] toRashidia=new Datee[48];
	
	/**
	 * Copies the eight values into a new Datee: the first four set the weekday start hour, start
	 * minute, end hour and end minute, and the last four set the same for Friday. The int literals
	 * passed by the constructor are boxed to Integer here.
	 */
	public Datee getDate(Integer startHour,Integer startMin,Integer endHour,Integer endMin,
			Integer friStHour,Integer friStMin,Integer friEndHour,Integer friEndMin)
	{
		Datee dat=new Datee();
		dat.startHour=startHour;
		dat.startMin=startMin;
		dat.endHour=endHour;
		dat.endMin=endMin;
		
		dat.fridayStartHour=friStHour;
		dat.fridayStartMin=friStMin;
		dat.fridayEndHour=friEndHour;
		dat.fridayEndMin=friEndMin;
		
		return dat;
	}	
	/**
	 * Fills slots in a fixed sequence: each block sets id, name, line, latitude, longitude and
	 * both schedules, then advances i, so the order of the blocks is the array order.
	 */
	public AllListOfMetroLocations(int day) {
		int i=0;
			// The id in each block is one more than the slot index it fills.
			id[i] = 1;
			name[i] ="Rashidiya";
			type[i] = "Red Line";
			latitude[i] = 25.230175;
			longitude[i] = 55.391610;
			// Rashidiya's toRashidia runs 06:51 to 23:01 on weekdays and 14:51 to hour 0 minute 1
			// on Fridays, so a time just after midnight is stored as hour 0, not 24.
			toRashidia[i]=getDate(06, 51, 23,1,
					14,51, 00,1);
			
			// Rashidiya's toJabel is 06:00 to 22:10 on weekdays and 14:00 to 23:10 on Fridays.
			toJabel[i]=getDate(06, 00, 22,10,
					14,00, 23,10);
			
			i++;
			id[i] = 2;
			name[i] ="Emirates";
			type[i] = "Red Line";
			latitude[i] = 25.241241;
			longitude[i] = 55.365660;
			toRashidia[i]=getDate(06, 49, 23, 59,
					14,49, 23, 59);
			
			// Along the Red Line the toJabel start minute rises station by station (00 at
			// Rashidiya, 02 here, 04 at Airport Terminal 3) while the toRashidia start minute
			// falls (51, 49, 47).
			toJabel[i]=getDate(06, 02, 23, 12,
					14,02, 23, 12);
			
			i++;
			id[i] = 3;
			name[i] ="Airport Terminal 3";
			type[i] = "Red Line";
			latitude[i] = 25.245178;
			longitude[i] = 55.359438;
			toRashidia[i]=getDate(06, 47, 23,57,
					14,47, 23,57);
			
			toJabel[i]=getDate(06, 04, 22,14,
					14,04, 23,14);
			
			i++;
			id[i] = 4;
			name[i] ="Airport Terminal 1";
			type[i] = "Red Line";
			latitude[i] = 25.248565;
			longitude[i] = 55.352878;
			toRashidia[i]=getDate(06, 46,23,56,
					14,46,23,56);
			
			toJabel[i]=getDate(06, 05,22,15,
					14,05,23,15);
			
			i++;
			id[i] = 5;
			name[i] ="GGICO";
			type[i] = "Red Line";
			latitude[i] = 25.249577;
			longitude[i] = 55.340063;
			
			// Weekday and Friday end hours are set separately and may differ: here toRashidia ends
			// at 22:56 on weekdays but 23:56 on Fridays.
			toRashidia[i]=getDate(06, 46, 22,56,
					14,46, 23,56);
			
			toJabel[i]=getDate(06, 07, 22,17,
					14,07, 23,17);
			i++;
			id[i] = 6;
			name[i] ="Deira City Centre";
			type[i] = "Red Line";
			latitude[i] = 25.254163;
			longitude[i] = 55.330187;
			toRashidia[i]=getDate(06, 43,22,53,
					14,43,23,53);
			
			// Integer literals with a leading zero are octal in Java, so 06 is 6 and 00 is 0; 08
			// and 09 would not compile, and nine minutes is written as plain 9 here and at Dubai
			// Internet City.
			toJabel[i]=getDate(06, 9,22,19,
					14,9,23,19);
			i++;
			id[i] = 7;
			name[i] ="Al Rigga";
			type[i] = "Red Line";
			latitude[i] = 25.262684;
			longitude[i] = 55.325332;
			toRashidia[i]=getDate(06, 40, 22,50,
					14,40, 23,50);
			
			toJabel[i]=getDate(06, 11, 22,21,
					14,11, 23,21);
			i++;
			id[i] = 8;
			name[i] ="Union Square";
			type[i] = "Red Line";
			latitude[i] = 25.266502;
			longitude[i] = 55.312913;
			
			toRashidia[i]=getDate(06, 38, 22,48,
					14,38, 23,48);
			
			toJabel[i]=getDate(06, 14, 22,24,
					14,14, 23,24);
			i++;
			id[i] = 9;
			name[i] ="Khalid Bin Al Waleed";
			type[i] = "Red Line";
			latitude[i] = 25.255036;
			longitude[i] = 55.304408;
			
			toRashidia[i]=getDate(06, 35, 22,45,
					14,35, 23,45);
			
			toJabel[i]=getDate(06, 16, 22,26,
					14,16, 23,26);
			i++;
			id[i] = 10;
			name[i] ="Al Karama";
			type[i] = "Red Line";
			latitude[i] = 25.244315;
			longitude[i] = 55.298194;
			
			toRashidia[i]=getDate(06, 33, 22,43,
					14,33, 23,43);
			
			toJabel[i]=getDate(06, 18, 22,28,
					14,18, 23,28);
			i++;
			id[i] = 11;
			name[i] ="Al Jafiliya";
			type[i] = "Red Line";
			latitude[i] = 25.233918;
			longitude[i] = 55.292205;
			
			toRashidia[i]=getDate(06, 31, 22,41,
					14,31, 23,41);
			
			toJabel[i]=getDate(06, 20, 22,30,
					14,20, 23,30);
			i++;
			id[i] = 12;
			name[i] ="World Trade Centre";
			type[i] = "Red Line";
			latitude[i] = 25.225512;
			longitude[i] = 55.285271;
			toRashidia[i]=getDate(06, 30, 22,40,
					14,30, 23,40);
			
			toJabel[i]=getDate(06, 22, 22,32,
					14,22, 23,32);
			i++;
			id[i] = 13;
			name[i] ="Emirates Towers";
			type[i] = "Red Line";
			latitude[i] = 25.217692;
			longitude[i] = 55.279906;
			
			toRashidia[i]=getDate(06, 30, 22,40,
					14,30, 23,40);
			
			toJabel[i]=getDate(06, 24, 22,34,
					14,24, 23,34);
			i++;
			id[i] = 14;
			name[i] ="Financial Centre";
			type[i] = "Red Line";
			latitude[i] = 25.211327;
			longitude[i] = 55.275542;
			toRashidia[i]=getDate(06, 27, 22,37,
					14,27, 23,37);
			
			toJabel[i]=getDate(06, 25, 22,35,
					14,25, 23,35);
			i++;
			id[i] = 15;
			name[i] ="Burj Khalifa";
			type[i] = "Red Line";
			latitude[i] = 25.202035;
			longitude[i] = 55.269296;
			toRashidia[i]=getDate(06, 24, 22,34,
					14,24, 23,34);
			
			toJabel[i]=getDate(06, 27, 22,37,
					14,27, 23,37);
			i++;
			id[i] = 16;
			name[i] ="Business Bay";
			type[i] = "Red Line";
			latitude[i] = 25.191469;
			longitude[i] = 55.260312;
			toRashidia[i]=getDate(06, 20, 22,30,
					14,20, 23,30);
			
			toJabel[i]=getDate(06, 30, 22,40,
					14,30, 23,40);
			i++;
			id[i] = 17;
			name[i] ="Al Quoz/Noor Islamic Bank";
			type[i] = "Red Line";
			latitude[i] = 25.155828;
			longitude[i] = 55.228357;
			
			toRashidia[i]=getDate(06, 16, 22,26,
					14,16, 23,26);
			
			toJabel[i]=getDate(06, 33, 22,43,
					14,33, 23,43);
			i++;
			id[i] = 18;
			name[i] ="First Gulf Bank";
			type[i] = "Red Line";
			latitude[i] = 25.126690;
			longitude[i] = 55.207756;
			
			toRashidia[i]=getDate(06, 14, 22,24,
					14,14, 23,24);
			
			toJabel[i]=getDate(06, 36, 22,46,
					14,36, 23,46);
			i++;
			id[i] = 19;
			name[i] ="Mall of the Emirates";
			type[i] = "Red Line";
			latitude[i] = 25.121200;
			longitude[i] = 55.200100;
			
			toRashidia[i]=getDate(06, 13, 22,23,
					14,13, 23,23);
			
			toJabel[i]=getDate(06, 39, 22,49,
					14,39, 23,49);
			i++;
			id[i] = 20;
			name[i] ="Sharaf DG";
			type[i] = "Red Line";
			latitude[i] = 25.114804;
			longitude[i] = 55.190764;
			
			toRashidia[i]=getDate(06, 11, 22,21,
					14,11, 23,21);
			
			toJabel[i]=getDate(06, 42, 22,52,
					14,42, 23,52);
			i++;
			id[i] = 21;
			name[i] ="Dubai Internet City";
			type[i] = "Red Line";
			latitude[i] = 25.101922;
			longitude[i] = 55.173191;
			
			toRashidia[i]=getDate(06, 9, 22,19,
					14,9, 23,19);
			
			toJabel[i]=getDate(06, 46, 22,56,
					14,46, 23,56);
			i++;
			id[i] = 22;
			name[i] ="Nakheel";
			type[i] = "Red Line";
			latitude[i] = 25.088977;
			longitude[i] = 55.157962;
			toRashidia[i]=getDate(06, 07, 22,17,
					14,07, 23,17);
			
			toJabel[i]=getDate(06, 49, 22,59,
					14,49, 23,59);
			i++;
			id[i] = 23;
			name[i] ="Dubai Marina";
			type[i] = "Red Line";
			latitude[i] = 25.082322;
			longitude[i] = 55.148386;
			
			toRashidia[i]=getDate(06, 05, 22,15,
					14,05, 23,15);
			
			toJabel[i]=getDate(06, 49, 22,59,
					14,49, 23,59);
			i++;
			id[i] = 24;
			name[i] ="Jumeirah Lake Towers";
			type[i] = "Red Line";
			latitude[i] = 25.070980;
			longitude[i] = 55.138704;
			
			toRashidia[i]=getDate(06, 04, 22,14,
					14,04, 23,14);
			
			// The Friday toJabel end is hour 00 minute 00, so midnight is stored as hour 0.
			toJabel[i]=getDate(06, 50, 23,00,
					14,50, 00,00);
			i++;
			id[i] = 25;
			name[i] ="Nakheel Harbour and Towers";
			type[i] = "Red Line";
			latitude[i] = 25.056990;
			longitude[i] = 55.127755;
			// Both directions get the same times, each through a separate getDate call.
			toRashidia[i]=getDate(06, 51,23,01,
					14, 51,00,01);
			
			toJabel[i]=getDate(06, 51,23,01,
					14, 51,00,01);
				i++;
			id[i] = 26;
			name[i] ="Ibn Battuta";
			type[i] = "Red Line";
			latitude[i] = 25.046676;
			longitude[i] = 55.117254;
			// From Ibn Battuta to the last entry every schedule is all zeros, so code reading
			// these Datee values gets 0 for each hour and minute in both directions.
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			id[i] = 27;
			name[i] ="Jebel Ali Industrial";
			type[i] = "Red Line";
			latitude[i] = 25.001004;
			longitude[i] = 55.095604;
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			id[i] = 28;
			name[i] ="Jebel Ali";
			type[i] = "Red Line";
			latitude[i] = 24.977200;
			longitude[i] = 55.090942;
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			
			
			// Index 28 is the first Green Line entry; every remaining entry through index 47 has
			// this line type.
			id[i] = 29;
			name[i] ="Al Qusais 1";
			type[i] = "Green Line";
			latitude[i] = 25.262566;
			longitude[i] = 55.387644;
			
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			id[i] = 30;
			name[i] ="Al Qusais 2";
			type[i] = "Green Line";
			latitude[i] = 25.262997;
			longitude[i] = 55.387423;
			
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			id[i] = 31;
			name[i] ="Airport Free Zone";
			type[i] = "Green Line";
			latitude[i] = 25.269548;
			longitude[i] = 55.375427;
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			id[i] = 32;
			name[i] ="Al Nahda";
			type[i] = "Green Line";
			latitude[i] = 25.273287;
			longitude[i] = 55.369163;
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			id[i] = 33;
			name[i] ="Stadium";
			type[i] = "Green Line";
			latitude[i] = 25.277712;
			longitude[i] = 55.361748;
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			id[i] = 34;
			name[i] ="Al Quiadah";
			type[i] = "Green Line";
			latitude[i] = 25.277876;
			longitude[i] = 55.352932;
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			id[i] = 35;
			name[i] ="Abu Hail";
			type[i] = "Green Line";
			latitude[i] = 25.275069;
			longitude[i] = 55.346309;
			toRashidia[i]=getDate(00, 00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00, 00,00,00,
					00,00,00,00);
			i++;
			id[i] = 36;
			name[i] ="Abu Baker Al Siddique";
			type[i] = "Green Line";
			latitude[i] = 25.271062;
			longitude[i] = 55.333085;
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			id[i] = 37;
			name[i] ="Salahuddin";
			type[i] = "Green Line";
			latitude[i] = 25.270000;
			longitude[i] = 55.321500;
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			id[i] = 38;
			// A separate entry from Red Line id 8 "Union Square", with its own name and slightly
			// different coordinates, so the two appear as distinct stations in the returned array.
			name[i] ="Union Square - (Conn To Red Line)";
			type[i] = "Green Line";
			latitude[i] = 25.265519;
			longitude[i] = 55.313652;
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			id[i] = 39;
			name[i] ="Baniyas Square";
			type[i] = "Green Line";
			latitude[i] = 25.269191;
			longitude[i] = 55.307720;
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			id[i] = 40;
			name[i] ="Palm Deira";
			type[i] = "Green Line";
			latitude[i] = 25.275491;
			longitude[i] = 55.301911;
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			id[i] = 41;
			name[i] ="Al Ras";
			type[i] = "Green Line";
			latitude[i] = 25.268881;
			longitude[i] = 55.293768;
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			id[i] = 42;
			name[i] ="Al Ghubaiba";
			type[i] = "Green Line";
			latitude[i] = 25.265088;
			longitude[i] = 55.287906;
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			id[i] = 43;
			name[i] ="Saeediya";
			type[i] = "Green Line";
			latitude[i] = 25.258300;
			longitude[i] = 55.297500;
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			id[i] = 44;
			// Likewise distinct from Red Line id 9 "Khalid Bin Al Waleed" by name and coordinates.
			name[i] ="Khalid Bin Waleed (Gr)";
			type[i] = "Green Line";
			latitude[i] = 25.255667;
			longitude[i] = 55.302303;
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			id[i] = 45;
			name[i] ="Oud Metha";
			type[i] = "Green Line";
			latitude[i] = 25.243519;
			longitude[i] = 55.316083;
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			id[i] = 46;
			name[i] ="Health Care City";
			type[i] = "Green Line";
			latitude[i] = 25.231000;
			longitude[i] = 55.323200;
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			id[i] = 47;
			name[i] ="Jeddaf 1";
			type[i] = "Green Line";
			latitude[i] = 25.222957;
			longitude[i] = 55.334122;
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			i++;
			// Last entry, at index 47; the arrays have no free slot after it.
			id[i] = 48;
			name[i] ="Jeddaf 2";
			type[i] = "Green Line";
			latitude[i] = 25.219000;
			longitude[i] = 55.339000;
			toRashidia[i]=getDate(00,00,00,00,
					00,00,00,00);
			
			toJabel[i]=getDate(00,00,00,00,
					00,00,00,00);
			// Leaves i at 48, equal to the array length; the constructor ends here.
			i++;	
		
	}

	/**
	 * Builds a new array of 48 new MetroLocation objects on each call, copying slot x of every
	 * array into object x. Datee references are assigned, not copied, so changes made through a
	 * returned object's toJabel or toRashidia alter the schedule held here and seen by later
	 * calls.
	 */
	public MetroLocation[] getAllLocationOfMetro() {
		int x;
		MetroLocation[] locs=new MetroLocation[48];
		// The bound is a literal 48, not an array length, so it has to change together with the
		// array sizes.
		for (x = 0; x < 48; x++) {
			MetroLocation met=new MetroLocation();
			met.id=id[x];
			met.name=name[x];
			met.type=type[x];
			met.latitude = latitude[x];
			met.longitude = longitude[x];
			met.toJabel=toJabel[x];
			met.toRashidia=toRashidia[x];
			locs[x]=met;
		}
		return locs;
	}

}
