/*
 * Stores and reads the lottery app's settings and cached game data through Android
 * SharedPreferences. The default preference file holds the current location as "code,name", a
 * location history, the selected game id, and, per location, a full game id list, a game name list
 * and a list of hidden ids. Separate named preference files hold the data for each game, its
 * drawings and its search results. The location name from getLocationName prefixes each
 * per-location key, so changing "myLocation" changes which lists every other method sees. Most
 * methods catch their own exceptions and return "", false, 0, null or an empty list instead.
 */
package com.ixtetix.results;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import java.text.ParseException;
import android.icu.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LottoPreferences {

	/**
	 * Every preference read and write goes through this context, so the constructor must have set
	 * it before any other method is called.
	 */
	private Context context;

	public LottoPreferences(Context c) {
		try {
			context = c;
		} catch (Throwable t) {
		}
	}
	/**
	 * Takes the currently visible ids, drops lottoId, and passes the rest to setVisibleLottoIds. Returns its
	 * result, or false if anything throws.
	 */
	public boolean hideLotto(String lottoId) {
		boolean success=false;
		try {
			String visibleLottoIdList=this.getVisibleLottoIds();
			// An empty visible string splits into one empty element. That element carries through
			// the join below and comes out as "" again.
			List<String> visibleItems=new ArrayList<String>(Arrays.asList(visibleLottoIdList.split(",")));
			// remove(Object) drops only the first matching id, so a duplicated id would stay
			// visible once.
			if (visibleItems.contains(lottoId)) visibleItems.remove(lottoId);
			String newVisibleLottoIdList="";
			for (String tempId : visibleItems) {
				if (newVisibleLottoIdList.length()>0) newVisibleLottoIdList+=",";
				newVisibleLottoIdList+=tempId;
			}
			// Example: the full list is "5,7,9,11" and "11" is already hidden, so the visible list
			// is "5,7,9". Hiding "7" passes "5,9", and setVisibleLottoIds then stores "7,11" as
			// hidden.
			success=this.setVisibleLottoIds(newVisibleLottoIdList);
		} catch (Exception e) {

		}
		return success;
	}
	/**
	 * Reads the "isAdShown" flag from the private "LottoAds" file. It returns false when the flag
	 * was never written or the read fails.
	 */
	public boolean isAdShown(){
		boolean isAdShown = false;
		try{
			SharedPreferences preference = context.getSharedPreferences("LottoAds", context.MODE_PRIVATE);
			isAdShown = preference.getBoolean("isAdShown", false);
		} catch(Exception e){
			
		}
		return isAdShown;
	}
	/**
	 * Returns true when the current millisecond clock reading is odd. A reading ending in 3 gives
	 * true and one ending in 4 gives false, so about half the calls return true.
	 */
	public boolean coinFlip(){
		long mayHaveAd = (System.currentTimeMillis() % 2);
		return (mayHaveAd != 0);
	}
	/**
	 * apply() writes in the background, unlike the commit() calls elsewhere in this class, so this
	 * method returns before the flag reaches disk.
	 */
	public void setAdShown(boolean isShown){
		try{
			SharedPreferences preference = context.getSharedPreferences("LottoAds", context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preference.edit();
			editor.putBoolean("isAdShown", isShown);
			editor.apply();
		} catch(Exception e){
			
		}
	}
	/**
	 * Saves the current epoch milliseconds under "LastAdTime" in the same "LottoAds" file that
	 * holds the shown flag.
	 */
	public void recordAdTime(){
		try{
			long savetime = System.currentTimeMillis();
			SharedPreferences preference = context.getSharedPreferences("LottoAds", context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preference.edit();
			editor.putLong("LastAdTime", savetime);
			editor.apply();
		} catch(Exception e){
			
		}
	}

	/**
	 * History is one string of entries joined by ';', newest first, capped at 10. Example: "A;B;C"
	 * plus "B" strips the whole entry "B" to give "A;C", and stores "B;A;C". Returns true once
	 * saved.
	 */
	public boolean addLocationToHistory(String newLocation) {
		boolean success=false;
		String NEW_KEY = "myLocationHistory";
		try {
			String newHistory = "";
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(context);
			String historyStr = prefs.getString(NEW_KEY, "");
			String loc;
			// If this is the Initial entry.
			if (historyStr.length() == 0) {
				loc = newLocation;
			} else if (historyStr.equals(newLocation)) {
				// The history holds only this one entry, so it is stored again unchanged.
				loc = historyStr;
			} else if ((";" + historyStr + ";").contains(";" + newLocation + ";")) {
				// Wrapping both strings in ';' makes only whole entries match. A location that is
				// merely a substring of another entry is not removed.
				String tempHist = (";" + historyStr + ";").replace(";" + newLocation + ";", ";");
				// The leading ';' left in tempHist becomes the separator after the new entry, and
				// the substring drops the trailing ';'. Example: ";A;B;" with "A" removed gives
				// ";B;", so loc becomes "A;B".
				loc = newLocation + tempHist.substring(0, tempHist.length() - 1);
			} else {
				// The new location is not in the history yet, so it goes in front of all the
				// existing entries.
				loc = newLocation + ";" + historyStr;
			}
			//Count and truncate if necessary.
			String[] entries = loc.split(";");
			// The newest entry is always first, so keeping the first 10 entries drops the oldest
			// ones. With 11 entries, only the last one is lost.
			if (entries.length > 10) {
				int counter = 1;
				for (String tempEntry : entries) {
					if (counter>10) break;
					if (newHistory.length() > 0)
						newHistory += ";";
					newHistory += tempEntry;
					counter++;
				}
				loc=newHistory;			
			} 
			//Save the entry.
			SharedPreferences.Editor editor = prefs.edit();
			// Entries are joined with ';' because each location value already contains a comma
			// between its code and its name.
			editor.putString(NEW_KEY, loc);
			editor.commit();
			success = true;

		} catch (Exception e) {

		}
		return success;
	}

	/**
	 * Writes to the per-location "myLottoIdListNot" key the full id list with every id in
	 * visibleLottoIds removed, in the full list's order, so that only those ids stay visible.
	 * Returns true only after the commit has run.
	 */
	public boolean setVisibleLottoIds(String visibleLottoIds) {
		boolean success = false;
		// The key depends on the current location, so the same call writes to a different hidden
		// list after the location changes.
		String NEW_KEY = "myLottoIdListNot" + this.getLocationName();
		try {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = prefs.edit();
			// The method starts from the full id list of the current location. Ids in the argument
			// that are not in that list have no effect.
			List<String> hiddenItems = new ArrayList<String>(Arrays.asList(this
					.getLottoIdList().split(",")));

			// Example: the full list is "5,7,9" and the argument is "9,5", so the hidden list
			// becomes "7" and keeps the full list's order.
			for (String visibleId : visibleLottoIds.split(",")) {
				if (hiddenItems.contains(visibleId)) hiddenItems.remove(visibleId);
			}
			String newHiddenLottoIdList = "";
			for (String tempId : hiddenItems) {
				if (newHiddenLottoIdList.length()>0) newHiddenLottoIdList+=",";
				newHiddenLottoIdList+=tempId;
			}
			
			// An empty string is stored when every id is visible. getVisibleLottoIds reads that as
			// "nothing hidden".
			editor.putString(NEW_KEY, newHiddenLottoIdList);
			editor.commit();
			success = true;
		} catch (Exception e) {

		}
		return success;
	}

	/**
	 * Writes a string to the default preference file synchronously. Nothing is caught here, so any
	 * failure reaches the caller.
	 */
	public void savePreference(String KEY, String VALUE) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(KEY, VALUE);
		editor.commit();
	}

	/**
	 * getLottoId reads this value back, with "0" as its default.
	 */
	public void setLottoId(String LOTTOID) {
		String NEW_KEY = "myLottoId";
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(NEW_KEY, LOTTOID);
		editor.commit();
	}
	/** 
	 * Capitalizes the first letter of each whitespace-separated word and lowercases the rest.
	 */
	public String toTitleCase(String input) {
		// If the input is null, the StringBuilder constructor throws, and the input is returned
		// unchanged.
		String output=input;
		try {    	    	
    	    StringBuilder titleCase = new StringBuilder(input);
    	    boolean nextTitleCase = true;

    	    for (int i = 0; i < titleCase.length(); i++) {
    	        char c = titleCase.charAt(i);

    	        if (Character.isWhitespace(c)) {
    	            nextTitleCase = true;
    	        } else if (nextTitleCase) {
    	            // Character.toTitleCase differs from toUpperCase for a few digraph characters.
    	            // Example: "new YORK  city" becomes "New York  City", and runs of whitespace
    	            // are kept as they are.
    	            c = Character.toTitleCase(c);
    	            nextTitleCase = false;
    	        } else {
    	        	c = Character.toLowerCase(c);
    	        }

    	        titleCase.setCharAt(i, c);
    	    }
    	    output=titleCase.toString();
		} catch (Exception e) {
			
		}
		return output;
	}

	public boolean clearLocationHistory() {
		boolean success=false;
		String LOCLIST_KEY = "myLocationHistory"; 
		try {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = prefs.edit();
			String loc = "";
			// The key is set to "" instead of being removed. getLocationHistoryItems treats "" as
			// empty and then seeds the history again from the current location.
			editor.putString(LOCLIST_KEY, loc);
			editor.commit();
			
			success=true;
		} catch (Exception e) {
		}
		return success;
	}
	public void clearAllCaches() {
		// Clears the two files "1" and "2" and, for each of them, the files with suffixes "_0" to
		// "_19". That makes 42 files, each cleared with a synchronous commit. The default
		// preference file is not touched, and nothing is caught here.
		String[] preferenceTypes = {"1","2"};
		for (String keyPrefix : preferenceTypes) {
			SharedPreferences info = context
					.getSharedPreferences(keyPrefix, context.MODE_PRIVATE);
			info.edit().clear().commit();
			for (int i=0;i<20;i++){
				info = context.getSharedPreferences(keyPrefix + "_" + String.valueOf(i),
						context.MODE_PRIVATE);
				info.edit().clear().commit();	
			}
		}
	}

	public String reformatDate(String oldFormat, String newFormat, String StringDate) {
		String newDateString = "";
		// Both formats use the US locale, so month and day names are parsed and written in English
		// whatever the device language is.
		SimpleDateFormat sdf = new SimpleDateFormat(oldFormat, Locale.US);
		SimpleDateFormat output = new SimpleDateFormat(newFormat, Locale.US);

		// Only ParseException is caught, and it leaves the result as "".
		try {
			Date d = sdf.parse(StringDate);
			newDateString = output.format(d);
		} catch (ParseException e) {
		}
		return newDateString;
	}

	public String formatLotteryText(String data) {
		String newText = "";
		try {
			// Each known label becomes "{" plus the upper-case name plus "[", which marks where a
			// section starts.
			newText = data.replace("Locations:", "{LOCATIONS[");
			newText = newText.replace("Disclaimer: ", "{DISCLAIMER[");
			// "Disclaimer: " is replaced first so that the space after the colon goes too. This
			// line then catches the form without a space.
			newText = newText.replace("Disclaimer:", "{DISCLAIMER[");
			newText = newText.replace("Drawings:", "{DRAWINGS[");
			newText = newText.replace("Payouts:", "{PAYOUTS[");
			newText = newText.replace("Payouts and Odds:", "{PAYOUTS AND ODDS[");
			newText = newText.replace("Play:", "{PLAY[");
			// Example: "Play: pick 3 Payouts: 500" becomes "{PLAY[ pick 3 {PAYOUTS[ 500", and the
			// step below strips the first "{". Text with no leading label gets " [" in front
			// instead. A null input returns "".
			newText = newText.replace("Pick:", "{PICK[");
			// If it starts with { then that is good, if not, insert [
			if (newText.startsWith("{"))
				newText = newText.substring(1);
			else
				newText = " [" + newText;
		} catch (Exception e) {
		}
		return newText;
	}


	public String getDeviceName() {
		String phoneModel = "";
		try {
			String manufacturer = Build.MANUFACTURER.toUpperCase();
			String model = Build.MODEL.toUpperCase();
			String androidVersion = " v" + Build.VERSION.RELEASE;

			// The manufacturer is left out when the model already starts with it, or when the
			// manufacturer is empty or "UNKNOWN". Example: maker "MAKER" with model "Maker Phone
			// 2" gives "MAKER PHONE 2 v" followed by the release string.
			if (model.startsWith(manufacturer) || manufacturer.equals("UNKNOWN")
					|| manufacturer.equals("")) {
				phoneModel = model + androidVersion;
			} else {
				phoneModel = manufacturer + " " + model + androidVersion;
			}
		} catch (Exception e) {
		}
		return phoneModel;
	}

	/**
	 * Reads the ten drawing files named lottoId plus "_10" to "_19" and gives them sort values 10
	 * to 19. loadDrawingsSetZero covers sort values 0 to 9.
	 */
	public List loadDrawingsSetOne(String lottoId) {
		List drawingsList = new ArrayList();
		SharedPreferences info = null;
		int counter = 0;
		try {
			// A missing file does not stop the loop, because it has no "lottoid" and is simply
			// skipped below.
			while (counter <= 9) {
				info = context
						.getSharedPreferences(lottoId + "_1" + counter,
								context.MODE_PRIVATE);
				if (info != null) {
					DrawResult drawObj = new DrawResult();
					drawObj.drawingSort = counter + 10;
					// A missing id becomes 0. A non-numeric id throws, and the Throwable catch
					// then ends the loop and returns the drawings read so far.
					drawObj.drawingId = Long.valueOf(info.getString("lottoid", "0"));
					drawObj.lottoId = info.getString("lottoid", null);
					drawObj.drawDate = info.getString("drawingdate", null);
					drawObj.jackpot = info.getString("jackpot", null);
					drawObj.cashValue = info.getString("cashoption", null);
					drawObj.numbers = info.getString("numbers", null);
					drawObj.numberOption = info.getString("numberoption", null);
					drawObj.extraNumber = info.getString("numberspecial1", null);
					drawObj.secondExtraNumber = info.getString("numberspecial2", null);
					drawObj.winnerInfo = info.getString("winnerinfo", null);
					drawObj.winnerInfo2 = info.getString("winnerdetails", null);
					drawObj.extraInfo = info.getString("notes", null);
					drawObj.payouts = info.getString("payouts", null);

					// A drawing without a stored "lottoid" is treated as an empty slot and left
					// out of the list.
					if (drawObj.lottoId != null) {
						drawingsList.add(drawObj);
					}
				}
				counter++;
			}
		} catch (Throwable t) {
		}
		return drawingsList;
	}

	/**
	 * Reads the drawing files named lottoId plus "_00" to "_09". Each drawing's sort value is its
	 * slot number, 0 to 9.
	 */
	public List loadDrawingsSetZero(String lottoId) {
		List drawingsList = new ArrayList();
		SharedPreferences info = null;
		int counter = 0;
		try {
			while (counter <= 9) {
				info = context
						.getSharedPreferences(lottoId + "_0" + counter,
								context.MODE_PRIVATE);
				if (info != null) {
					DrawResult drawObj = new DrawResult();
					drawObj.drawingSort = counter;
					drawObj.drawingId = Long.valueOf(info.getString("lottoid", "0"));
					drawObj.lottoId = info.getString("lottoid", null);
					drawObj.drawDate = info.getString("drawingdate", null);
					drawObj.jackpot = info.getString("jackpot", null);
					drawObj.cashValue = info.getString("cashoption", null);
					drawObj.numbers = info.getString("numbers", null);
					drawObj.numberOption = info.getString("numberoption", null);
					drawObj.extraNumber = info.getString("numberspecial1", null);
					drawObj.secondExtraNumber = info.getString("numberspecial2", null);
					drawObj.winnerInfo = info.getString("winnerinfo", null);
					drawObj.winnerInfo2 = info.getString("winnerdetails", null);
					drawObj.extraInfo = info.getString("notes", null);
					drawObj.payouts = info.getString("payouts", null);

					if (drawObj.lottoId != null) {
						drawingsList.add(drawObj);
					}
				}
				counter++;
			}
		} catch (Throwable t) {
		}
		return drawingsList;
	}

	public String getLastUpdate() {
		String lastUpdate = "Updating";
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Returns "Updating" until some code writes "myLastUpdate".
		lastUpdate = prefs.getString("myLastUpdate", lastUpdate);
		return lastUpdate;
	}

	/**
	 * The location is stored as "code,name". The name part prefixes every per-location key.
	 * Example: "TX,Texas" gives "Texas"; a value without a comma gives "".
	 */
	public String getLocationName() {
		String location = "";
		try {
			location = getLocation();
			String[] locationsArray = location.split(",");
			// Only the second field is used, so "TX,Texas,extra" also gives "Texas".
			if (locationsArray.length > 1) {
				location = locationsArray[1];
			} else {
				location = "";
			}
		} catch (Exception e) {

		}
		return location;
	}

	public String[] getLocationHistoryItems() {
		String items = "";
		String result = "";
		String KEY = "myLocationHistory";

		try {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(context);
			items = prefs.getString(KEY, "");
			if (items.length() > 0) {
				// Each history entry is "code,name", and only the code is shown. Example:
				// "TX,Texas;CA,California" becomes ["TX","CA","(New Location)","(Clear List)"].
				String[] itemArray = items.split(";");
				for (String itemPair : itemArray) {
					String[] itemElements = itemPair.split(",");
					if (result.length()>0) result+=",";
					result += itemElements[0];
				}
				result += ",";
			} else {
				// With an empty history, the current location's code becomes the only item and the
				// location is also saved to the history. This way getLocationHistoryEntry finds it
				// at position 0.
				String tempLoc = getLocation();
				if (tempLoc.length() > 0) {
					result = tempLoc.split(",")[0] + ",";
					addLocationToHistory(tempLoc);
				}
			}
		} catch (Exception e) {
			result = items;
		}
		// The two fixed items always come last, right after the history codes. Their positions
		// match the "+" and "-" results of getLocationHistoryEntry.
		result += "(New Location),(Clear List)";
		return result.split(",");
	}

	/**
	 * Turns a position in the list from getLocationHistoryItems into a stored entry. With two
	 * entries, positions 0 and 1 give the full "code,name" entries, 2 gives "+" and 3 or more
	 * gives "-". An empty history, or a negative position that throws, gives "".
	 */
	public String getLocationHistoryEntry(int position) {
		String result = "";

		String KEY = "myLocationHistory";
		int historyLength = 0;
		try {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(context);
			String items = prefs.getString(KEY, "");
			if (items.length() > 0) {
				String[] entries = items.split(";");
				historyLength = entries.length;
				if (position < historyLength)
					result = entries[position];
				if (position == historyLength)
					result = "+";
				if (position > historyLength)
					result = "-";
			}
		} catch (Exception e) {
		}
		return result;
	}

	public String getLocationCode() {
		String location = "";
		try {
			location = getLocation();
			String[] locationsArray = location.split(",");
			// split always returns at least one element, so this branch always runs. "TX,Texas"
			// gives "TX", and a value without a comma is returned whole.
			if (locationsArray.length > 0) {
				location = locationsArray[0];
			} else {
				location = "";
			}
		} catch (Exception e) {
		}
		return location;
	}
	public LottoInfo loadLottoInfo(String lottoId) {
		SharedPreferences info = null;
		LottoInfo drawObj = null;
		try {
			// Game data lives in a private file named by the game id itself.
			info = context.getSharedPreferences(lottoId, context.MODE_PRIVATE);
			if (info != null) {
				drawObj = new LottoInfo();
				// The same "lottoid" value fills both the numeric lottoid and the string
				// lottoId.
				drawObj.lottoid = Long.valueOf(info.getString("lottoid", "0"));
				drawObj.lottoId = info.getString("lottoid", null);
				drawObj.name = info.getString("lottoname", null);
				drawObj.location = info.getString("location", null);
				drawObj.description = info.getString("description", null);
				drawObj.backgroundimage = info.getString("backgroundimage", null);
				drawObj.nextDrawing = info.getString("nextdrawingdate", null);
				drawObj.currentJackpot = info.getString("currentjackpot", null);
				drawObj.currentJackpotCash = info.getString("currentcashoption", null);
				drawObj.ballColor = info.getString("numberballcolor", null);
				drawObj.numberballcount = info.getInt("numberballcount", 0);
				drawObj.numberballmax = info.getInt("numberballmax", 0);
				drawObj.numberballmin = info.getInt("numberballmin", 0);
				drawObj.extraLabel = info.getString("speciallabel1", null);
				drawObj.extraBallColor = info.getString("specialballcolor1", null);
				drawObj.specialball_1_max = info.getInt("specialballmax1", 0);
				drawObj.specialball_1_min = info.getInt("specialballmin1", 0);
				drawObj.secondExtraLabel = info.getString("speciallabel2", null);
				drawObj.specialball_2_colour = info.getString("specialballcolor2", null);
				drawObj.specialball_2_max = info.getInt("specialballmax2", 0);
				drawObj.specialball_2_min = info.getInt("specialballmin2", 0);
				drawObj.gameText = info.getString("lottoinfo", null);
				drawObj.showlogo = info.getString("showlogo", null);
				// Draw Results
				drawObj.drawDate = info.getString("drawingdate", null);
				drawObj.jackpot = info.getString("jackpot", null);
				drawObj.cashValue = info.getString("cashoption", null);
				drawObj.numbers = info.getString("numbers", null);
				drawObj.numberOption = info.getString("numberoption", null);
				drawObj.extraNumber = info.getString("numberspecial1", null);
				drawObj.secondExtraNumber = info.getString("numberspecial2", null);
				drawObj.winnerInfo = info.getString("winnerinfo", null);
				drawObj.winnerInfo2 = info.getString("winnerdetails", null);
				drawObj.extraInfo = info.getString("notes", null);
				drawObj.payouts = info.getString("payouts", null);
				// A file without a stored "lottoid" counts as no data, so the method returns null.
				// Any failure while reading, such as a non-numeric id, also returns null.
				if (drawObj.lottoId == null) {
					drawObj = null;
				}
			}
		} catch (Throwable t) {
			drawObj = null;
		}
		return drawObj;
	}

	public String getLottoIdAt(int position) {
		String item = "";
		try {
			String list = this.getVisibleLottoIds();
			// The visible list is empty only when nothing is stored or every id is hidden. In both
			// cases the full list is used instead.
			if (list.length() == 0) { 
				//No list exists, all lottos are visible. Get entire list.
				list = this.getPreference(this.getLocationName() + "LottoIdList");
			}
			if (list.length() > 0) {
				String[] lottoIds = list.split(",");
				// Example: the list "5,7,9" at position 1 gives "7", and position 3 gives "". A
				// negative position throws, and the method returns "".
				if (lottoIds.length > position) {
					item = lottoIds[position];
				}
			}
		} catch (Exception e) {

		}
		return item;
	}

	public int indexOfLottoId(String lottoId) {
		// The method returns 0 when no list exists or a read fails. With a list, an id that is not
		// found gives -1 from indexOf.
		int index = 0;
		try {
			String list = this.getVisibleLottoIds();
			if (list.length() == 0) { 
				//No list exists, all lottos are visible. Get entire list.
				list = this.getPreference(this.getLocationName() + "LottoIdList");
			}
			if (list.length() > 0) {
				String[] lottoIds = list.split(",");
				List lottoList = Arrays.asList(lottoIds);
				index = lottoList.indexOf(lottoId);
			}
		} catch (Exception e) {

		}
		return index;
	}
	
	public String getLottoIdList() {
		String items = "";
		String result = "";
		// Reads the comma-separated full id list stored for the current location.
		String KEY = getLocationName() + "LottoIdList";

		try {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(context);
			items = prefs.getString(KEY, "");
			result=items;
		} catch (Exception e) {
		}
		return result;
	}
	public String getLottoList() {
		String items = "";
		String result = "";
		// Reads the current location's game list, stored as "id,name" entries joined by ';'.
		// getVisibleLottoNames parses it in that form.
		String KEY = getLocationName() + "LottoList";

		try {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(context);
			items = prefs.getString(KEY, "");
			result=items;
		} catch (Exception e) {
		}
		return result;
	}
	public List getVisibleLottos() {
		List searchList = new ArrayList();
		try {
			String idString = getVisibleLottoIds();
			// The games come back in visible-list order. Ids with no stored game data are skipped
			// because loadLottoInfo returns null for them.
			for (String lottoId : idString.split(",")) {	
				LottoInfo data = loadLottoInfo(lottoId);
				if (data != null) searchList.add(data);
			}
		} catch (Throwable t) {
		}
		return searchList;
	}
	public String getLocation() {
		String location = "";
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Returns the raw "code,name" value, or "" when no location is set.
		location = prefs.getString("myLocation", location);
		return location;
	}

	public String getVisibleLottoIds() {
		String list = "";
		String NEW_KEY = "myLottoIdListNot" + this.getLocationName();
		try {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(context);
			String hiddenLottoIds = prefs.getString(NEW_KEY, "");
			String visibleLottoIdList = this.getLottoIdList();
			// With nothing hidden, the full list is returned as it is, duplicates and all.
			if (hiddenLottoIds.equals("")) {
				list=visibleLottoIdList;
			} else {
				List<String> visibleItems = new ArrayList<String>(Arrays.asList(visibleLottoIdList.split(",")));

				// Example: the full list is "5,7,9" and the hidden list is "7,11", so the result
				// is "5,9". Hidden ids that are not in the full list are ignored.
				for (String hiddenId : hiddenLottoIds.split(",")) {
					if (visibleItems.contains(hiddenId)) visibleItems.remove(hiddenId);
				}
				String newVisibleLottoIdList = "";
				for (String tempId : visibleItems) {
					if (newVisibleLottoIdList.length()>0) newVisibleLottoIdList+=",";
					newVisibleLottoIdList+=tempId;
				}
				list=newVisibleLottoIdList;
			}
		} catch (Exception e) {

		}
		return list;
	}

	public int getVisibleLottoCount() {
		// An empty id string splits into one empty element, so this returns 1 even when no ids are
		// visible.
		return this.getVisibleLottoIds().split(",").length;
	}

	public String[] getVisibleLottoNames() {
		String list = "";
		String lottoIds = this.getVisibleLottoIds();
		try {
			if (lottoIds.length() == 0) { 
				//No list exists, all lottos are visible. Get entire list.
				lottoIds = this.getPreference(this.getLocationName() + "LottoIdList");
			}
			String lottoList = this.getPreference(this.getLocationName() + "LottoList");
			if (lottoList.length() > 0) {
				if (lottoIds.length() > 0) {
					// For each visible id, in order, the method scans the game list for the entry
					// whose first field matches and takes its name. Example: ids "7,5" with the
					// list "5,Alpha;7,Beta" give ["Beta","Alpha"]. Ids with no entry are dropped.
					for (String tempId : lottoIds.split(",")) {
						for (String tempLotto : lottoList.split(";")) {
							String[] lottoArray = tempLotto.split(",");
							if (tempId.equals(lottoArray[0])) {
								if (list.length() > 0)
									list += ",";
								list += lottoArray[1];
								break; //Get out of this loop.
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure, such as a matching entry with no name field, gives a single empty name.
			list = "";
		}
		return list.split(",");
	}

	public String[] getVisibleLottoNamesWithAll(Boolean includeAll) {
		// "(All)" is always the first item, so the game names start at index 1. Example:
		// ["(All)","Beta","Alpha"]. If a failure occurs, only "(All)" is left.
		String list = "(All)";
		String lottoIds = this.getVisibleLottoIds();
		try {
			if (lottoIds.length() == 0) { 
				//No list exists, all lottos are visible. Get entire list.
				lottoIds = this.getPreference(this.getLocationName() + "LottoIdList");
			}
			String lottoList = this.getPreference(this.getLocationName() + "LottoList");
			if (lottoList.length() > 0) {
				if (lottoIds.length() > 0) {
					for (String tempId : lottoIds.split(",")) {
						for (String tempLotto : lottoList.split(";")) {
							String[] lottoArray = tempLotto.split(",");
							if (tempId.equals(lottoArray[0])) {
								if (list.length() > 0)
									list += ",";
								list += lottoArray[1];
								break; //Get out of this loop.
							}
						}
					}
				}
			}
		} catch (Exception e) {
			list = "(All)";
		}
		return list.split(",");
	}

	public String getPreference(String KEY) {
		String tempString = "";
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Returns "" for a missing key. Nothing is caught here.
		tempString = prefs.getString(KEY, tempString);
		return tempString;
	}

	public List loadSearchResults(String searchListIds) {
		List searchList = new ArrayList();
		SharedPreferences info = null;
		try {
			// Each id maps to a private file named "SearchResults" plus the id. The fields are
			// read with the same keys that loadLottoInfo uses.
			String[] idArray = searchListIds.split(",");
			for (String lottoId : idArray) {
				info = context.getSharedPreferences("SearchResults" + lottoId,
						context.MODE_PRIVATE);
				if (info != null) {
					LottoInfo drawObj = new LottoInfo();
					drawObj.lottoid = Long.valueOf(info.getString("lottoid", "0"));
					drawObj.lottoId = info.getString("lottoid", null);
					drawObj.name = info.getString("lottoname", null);
					drawObj.location = info.getString("location", null);
					drawObj.description = info.getString("description", null);
					drawObj.backgroundimage = info.getString("backgroundimage", null);
					drawObj.nextDrawing = info.getString("nextdrawingdate", null);
					drawObj.currentJackpot = info.getString("currentjackpot", null);
					drawObj.currentJackpotCash = info.getString("currentcashoption", null);
					drawObj.ballColor = info.getString("numberballcolor", null);
					drawObj.numberballcount = info.getInt("numberballcount", 0);
					drawObj.numberballmax = info.getInt("numberballmax", 0);
					drawObj.numberballmin = info.getInt("numberballmin", 0);
					drawObj.extraLabel = info.getString("speciallabel1", null);
					drawObj.extraBallColor = info.getString("specialballcolor1", null);
					drawObj.specialball_1_max = info.getInt("specialballmax1", 0);
					drawObj.specialball_1_min = info.getInt("specialballmin1", 0);
					drawObj.secondExtraLabel = info.getString("speciallabel2", null);
					drawObj.specialball_2_colour = info.getString("specialballcolor2", null);
					drawObj.specialball_2_max = info.getInt("specialballmax2", 0);
					drawObj.specialball_2_min = info.getInt("specialballmin2", 0);
					drawObj.gameText = info.getString("lottoinfo", null);
					drawObj.showlogo = info.getString("showlogo", null);
					// Draw Results
					drawObj.drawDate = info.getString("drawingdate", null);
					drawObj.jackpot = info.getString("jackpot", null);
					drawObj.cashValue = info.getString("cashoption", null);
					drawObj.numbers = info.getString("numbers", null);
					drawObj.numberOption = info.getString("numberoption", null);
					drawObj.extraNumber = info
							.getString("numberspecial1", null);
					drawObj.secondExtraNumber = info
							.getString("numberspecial2", null);
					drawObj.winnerInfo = info.getString("winnerinfo", null);
					drawObj.winnerInfo2 = info.getString("winnerdetails", null);
					drawObj.extraInfo = info.getString("notes", null);
					drawObj.payouts = info.getString("payouts", null);
					// Entries with no stored "lottoid" are skipped. A failure anywhere ends the
					// whole loop and returns the results gathered so far.
					if (drawObj.lottoId != null) {
						searchList.add(drawObj);
					}
				}
			}
		} catch (Throwable t) {
		}
		return searchList;
	}

	public String getLottoId() {
		String NEW_KEY = "myLottoId";
		String lotto = "0";
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Returns "0" when no game has been selected with setLottoId.
		lotto = prefs.getString(NEW_KEY, lotto);
		return lotto;
	}

	/**
	 * The interstitial slots that the results server gave for a screen (0 the games list, 1 the
	 * drawings), in its order.
	 */
	public ArrayList getInterstitialSlots(int screen) {
		return loadAdSlots("ads." + screen + ".interstitial");
	}

	public ArrayList getBannerSlots(int screen) {
		// Returns the same list as getAdSlots for the same screen.
		return getAdSlots(screen);
	}

	/**
	 * The banner slots that the results server gave for a screen. Stored as "type:enabled" pairs
	 * joined by ';', for example "1:1;2:0".
	 */
	public ArrayList getAdSlots(int screen) {
		return loadAdSlots("ads." + screen + ".banner");
	}

	private ArrayList loadAdSlots(String key) {
		ArrayList slots = new ArrayList();
		// A missing key reads as "", and that single empty entry is skipped, so the list comes
		// back empty.
		for (String entry : getPreference(key).split(";")) {
			String[] pair = entry.split(":");
			// Example: "3:1:x;bad;4:yes" gives type "3" enabled and type "4" disabled, and skips
			// "bad". Any fields after the second are ignored.
			if (pair.length < 2) continue;
			AdSlot slot = new AdSlot();
			slot.type = pair[0];
			// A slot is enabled only when its second field is exactly "1".
			slot.enabled = pair[1].equals("1");
			slots.add(slot);
		}
		return slots;
	}

}
