package com.ixtetix.results;

/**
 * One drawing of a game, as LottoPreferences loads it from a page file.
 */
public class DrawResult {
	public int drawingSort;
	public long drawingId;
	public String lottoId;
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
