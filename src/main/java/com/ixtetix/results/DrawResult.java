package com.ixtetix.results;

/**
 * One drawing of a game, as LottoPreferences loads it from a page file. The history screens read
 * some values under other names; the loaders set each of those names too.
 */
public class DrawResult {
	public int drawingSort;
	public long drawingId;
	public String lottoId;
	public String drawingDate, drawDate;
	public String jackpot;
	public String cashoption, jackpotTwo;
	public String numbers;
	public String numberoption, numbersText, otherNumbers;
	public String numberspecial1, bonusNumber, extraValue;
	public String numberspecial2, bonusText, secondExtraValue;
	public String winnerinfo, winnerInfo1;
	public String winnerdetails, winnerInfo2;
	public String notes, extraInfo;
	public String payouts;
}
