/*
 * Carries one game's row data and has no behaviour of its own. SearchResultsAdapter casts list
 * elements to it and reads its strings, and a null name, lottoId or extraNumber can stop that
 * row's binding.
 */
package com.ixtetix.results;

/**
 * A game with its latest draw, as LottoPreferences loads it from the game's file.
 */
public class LottoInfo {
	public long lottoid;
	public String lottoId;
	public String name;
	public String location;
	public String description;
	public String backgroundimage;
	public String nextDrawing;
	public String currentJackpot;
	public String currentJackpotCash;
	/**
	 * SearchResultsAdapter appends this to "ball" to look up the main ball drawable, so "3" gives
	 * ball3.
	 */
	public String ballColor;
	public int numberballcount, numberballmax, numberballmin;
	public String extraLabel;
	public String extraBallColor;
	public int specialball_1_max, specialball_1_min;
	public String secondExtraLabel;
	public String specialball_2_colour;
	public int specialball_2_max, specialball_2_min;
	public String gameText;
	public String showlogo;
	public String drawDate;
	public String jackpot;
	public String cashValue;
	public String numbers;
	public String numberOption;
	public String extraNumber;
	public String secondExtraNumber;
	public String winnerInfo;
	public String winnerInfo2;
	public String extraInfo;
	public String payouts;
}
