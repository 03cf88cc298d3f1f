package com.ixtetix.results;

/**
 * A game with its latest draw, as LottoPreferences loads it from the game's file. The screens and
 * adapters read some values under other names; the loaders set each of those names too.
 */
public class LottoInfo {
	public long lottoid;
	public String lottoname_id, lottoId, id, gameId;
	public String lottoname, name, lottoName, title;
	public String location;
	public String description, info, message;
	public String backgroundimage;
	public String nextdrawingdate, nextDrawing;
	public String currentjackpot, currentJackpot;
	public String currentcashoption, currentJackpotCash;
	public String numberballcolor, ballColor, ballSet;
	public int numberballcount, numberballmax, numberballmin;
	public String specialball_1_label, extraLabel, extraName, bonusLabel;
	public String specialball_1_colour, extraBallColor, ballStyle;
	public int specialball_1_max, specialball_1_min;
	public String specialball_2_label, extraLabel2, secondExtraLabel, secondExtraName, secondaryLabel;
	public String specialball_2_colour;
	public int specialball_2_max, specialball_2_min;
	public String lottoinfo, gameText, infoCode, gameCode;
	public String showlogo;
	public String drawingDate, drawDate, jackpotDate;
	public String jackpot;
	public String cashoption, jackpotCash, cashValue, jackpotInfo;
	public String numbers, winningNumbers;
	public String numberoption, numberOption, options, otherNumbers, specialNumbers;
	public String numberspecial1, extraNumber, extraNumbers, bonusNumbers;
	public String numberspecial2, extraNumber2, secondExtraNumber, secondExtraNumbers;
	public String winnerinfo, winnerInfo;
	public String winnerdetails, winnerInfo2;
	public String notes, extraInfo, additionalInfo;
	public String payouts;
}
