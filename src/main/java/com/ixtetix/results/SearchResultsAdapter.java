/*
 * Binds each element of the list to a newly inflated search_row view. Binding runs in a fixed
 * order: tags and title, a reset that hides every ball and option view, a ball layout chosen only
 * by how many dash-separated values numbers holds, per-game styling keyed on lottoId inside the
 * fallback layout, then the option line, the jackpot and the info text. Later steps overwrite
 * earlier ones, so the order carries meaning. The option text is split into up to seven bonus
 * balls when its label is in a fixed list, and game "14" may draw two boards from extraInfo.
 * Anything thrown while binding is caught, and the row is returned with whatever had been set up
 * to that point.
 */
package com.ixtetix.results;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List adapter that draws each lotto result as a row of ball views, option balls and info text.
 * Elements are cast to LottoInfo; an element of any other type ends up as an unfilled row.
 */
public class SearchResultsAdapter extends ArrayAdapter {

    /**
     * Supplies resources for every colour and drawable lookup in getView, and the package name
     * that getIdentifier needs. The constructor sets it once.
     */
    private Context context;
    /**
     * Taken once from the context's layout inflater service, then used by every getView call to
     * build a new search_row.
     */
    private final LayoutInflater inflater;
    /**
     * Read by position in getView, where each element is cast to LottoInfo. Nothing in this class
     * adds to this list or removes from it.
     */
    private ArrayList items;

    /**
     * The resource id is only passed to the superclass; getView always inflates search_row.
     */
    public SearchResultsAdapter(Context context, int resource, ArrayList list) {
        // ArrayAdapter keeps the same list for getCount and getItem, so the number of rows the
        // list asks for follows this list's size.
        super(context, resource, list);
        this.context = context;
        // Any Android Context returns a LayoutInflater for this service name, so the cast holds.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // items is the same list object handed to the superclass, so changes made through the
        // adapter show up here.
        this.items = list;
    }

    /**
     * Called by the list for each position it draws. Each call builds a new row, binds it and
     * returns it; the convertView passed in is returned only if inflating fails. The steps run in
     * a fixed order and later ones overwrite earlier ones. The reset must come before any branch,
     * the per-game styling must follow the ball layout whose text it rewrites, and the info step
     * may turn on option rows that the reset hid.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // One try covers inflation and every binding step. When something throws partway, such as
        // a missing view id, a null field or a failed cast, the views set so far keep their state,
        // the rest keep their inflated defaults, and the row is still shown.
        try {

            // Every call inflates a new row, so nothing from a recycled convertView carries over.
            // With a null parent, the layout attributes on the row's root element are not applied.
            convertView = this.inflater.inflate(R.layout.search_row, null);

            // Stays null when the element is null or the position check is not met. The whole
            // binding block is then skipped, and the row keeps the look search_row gives it.
            LottoInfo aDraw = null;

            int itemsSize = this.items.size();
            if (position <= itemsSize) {
                aDraw = (LottoInfo) this.items.get(position);
            }

            if (aDraw != null) {
                // The draw is attached as a tag before any of its fields are read, so the two
                // layouts carry it even when later binding throws.
                LinearLayout rowWithButton = convertView.findViewById(R.id.layoutWinningNumbers);
                // The two tagged layouts, the title and the date views are null-checked. The ball,
                // row and option views further down are used without a check, so search_row must
                // contain every one of them, or binding stops at the first one it lacks.
                if (rowWithButton != null) {
                    rowWithButton.setTag(aDraw);
                }

                // The title layout carries the same draw object as the numbers layout, so getTag
                // on either view returns this row's LottoInfo.
                RelativeLayout titleWithButton = convertView.findViewById(R.id.layoutTitle);
                if (titleWithButton != null) {
                    titleWithButton.setTag(aDraw);
                }

                TextView lottoName = convertView.findViewById(R.id.lottoName);
                if (lottoName != null) {
                    // name must be non-null, or binding stops here and the rest of the row keeps
                    // its reset state.
                    lottoName.setText(aDraw.name.toUpperCase());
                }

                // A null drawDate goes straight to setText, and TextView shows it as empty text.
                TextView drawDate = convertView.findViewById(R.id.drawDate);
                if (drawDate != null) {
                    drawDate.setText(aDraw.drawDate);
                    // The date view is tagged with the lotto id string, not with the draw object.
                    drawDate.setTag(aDraw.lottoId);
                }

                // WINNING NUMBER
                TextView tv1 = convertView.findViewById(R.id.number1);
                // tv1 to tv22 are the main ball slots. The count branches below write into fixed
                // slot numbers, and search_row decides which slots share a row, so renumbering ids
                // in the layout changes how every count is drawn.
                TextView tv2 = convertView.findViewById(R.id.number2);
                TextView tv3 = convertView.findViewById(R.id.number3);
                TextView tv4 = convertView.findViewById(R.id.number4);
                TextView tv5 = convertView.findViewById(R.id.number5);
                TextView tv6 = convertView.findViewById(R.id.number6);
                TextView tv7 = convertView.findViewById(R.id.number7);
                TextView tv8 = convertView.findViewById(R.id.number8);
                TextView tv9 = convertView.findViewById(R.id.number9);
                TextView tv10 = convertView.findViewById(R.id.number10);
                TextView tv11 = convertView.findViewById(R.id.number11);
                TextView tv12 = convertView.findViewById(R.id.number12);
                TextView tv13 = convertView.findViewById(R.id.number13);
                TextView tv14 = convertView.findViewById(R.id.number14);
                TextView tv15 = convertView.findViewById(R.id.number15);
                TextView tv16 = convertView.findViewById(R.id.number16);
                TextView tv17 = convertView.findViewById(R.id.number17);
                TextView tv18 = convertView.findViewById(R.id.number18);
                TextView tv19 = convertView.findViewById(R.id.number19);
                TextView tv20 = convertView.findViewById(R.id.number20);
                TextView tv21 = convertView.findViewById(R.id.number21);
                TextView tv22 = convertView.findViewById(R.id.number22);

                // Before any branch runs, only the first number row is visible and every ball,
                // option row and option ball is hidden. Each branch below only turns on what it
                // uses, so this reset is the baseline for all of them.
                RelativeLayout layoutNumbers1 = convertView.findViewById(R.id.RelativeLayoutNumbers1);
                // Row one is the only number row that is never hidden. When numbers is null it
                // stays visible with every ball gone.
                layoutNumbers1.setVisibility(View.VISIBLE);

                RelativeLayout layoutNumbers2 = convertView.findViewById(R.id.RelativeLayoutNumbers2);
                layoutNumbers2.setVisibility(View.GONE);

                RelativeLayout layoutNumbers3 = convertView.findViewById(R.id.RelativeLayoutNumbers3);
                layoutNumbers3.setVisibility(View.GONE);

                // Every ball also gets the default text colour here. Later steps (extra ball, ids
                // 97 and 169, card suits) change the colour only for the balls they touch.
                tv1.setVisibility(View.GONE);
                // Only visibility and text colour are reset here. Background and text keep what
                // search_row gives until a branch sets them. A ball that no branch shows keeps its
                // inflated background and text, and neither can be seen while it is hidden.
                tv1.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv2.setVisibility(View.GONE);
                tv2.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv3.setVisibility(View.GONE);
                tv3.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv4.setVisibility(View.GONE);
                tv4.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv5.setVisibility(View.GONE);
                tv5.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv6.setVisibility(View.GONE);
                tv6.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv7.setVisibility(View.GONE);
                tv7.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv8.setVisibility(View.GONE);
                tv8.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv9.setVisibility(View.GONE);
                tv9.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv10.setVisibility(View.GONE);
                tv10.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv11.setVisibility(View.GONE);
                tv11.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv12.setVisibility(View.GONE);
                tv12.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv13.setVisibility(View.GONE);
                tv13.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv14.setVisibility(View.GONE);
                tv14.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv15.setVisibility(View.GONE);
                tv15.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv16.setVisibility(View.GONE);
                tv16.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv17.setVisibility(View.GONE);
                tv17.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv18.setVisibility(View.GONE);
                tv18.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv19.setVisibility(View.GONE);
                tv19.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv20.setVisibility(View.GONE);
                tv20.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv21.setVisibility(View.GONE);
                tv21.setTextColor(this.context.getResources().getColor(R.color.appTextColor));
                tv22.setVisibility(View.GONE);
                tv22.setTextColor(this.context.getResources().getColor(R.color.appTextColor));

                // The option rows start hidden. They become visible only for a recognised bonus
                // label or the two-board case.
                RelativeLayout relativelayoutNumberOption = convertView.findViewById(R.id.RelativeLayoutNumberOption);
                relativelayoutNumberOption.setVisibility(View.GONE);

                TextView numberOption1 = convertView.findViewById(R.id.numberOption1);
                TextView numberOption2 = convertView.findViewById(R.id.numberOption2);
                TextView numberOption3 = convertView.findViewById(R.id.numberOption3);
                TextView numberOption4 = convertView.findViewById(R.id.numberOption4);
                TextView numberOption5 = convertView.findViewById(R.id.numberOption5);
                TextView numberOption6 = convertView.findViewById(R.id.numberOption6);
                TextView numberOption7 = convertView.findViewById(R.id.numberOption7);

                // The option step reveals these in order, so a bonus of n values shows
                // numberOption1 through the nth option ball. Any ball after the last value stays
                // hidden from this reset.
                numberOption1.setVisibility(View.GONE);
                numberOption2.setVisibility(View.GONE);
                numberOption3.setVisibility(View.GONE);
                numberOption4.setVisibility(View.GONE);
                numberOption5.setVisibility(View.GONE);
                numberOption6.setVisibility(View.GONE);
                numberOption7.setVisibility(View.GONE);

                RelativeLayout relativelayoutNumberOptionX = convertView.findViewById(R.id.RelativeLayoutNumberOptionX);
                relativelayoutNumberOptionX.setVisibility(View.GONE);

                // numberOptionX0 holds the first board's label and X1 to X7 hold its balls; the Y
                // views repeat that shape for the second board. Only the game "14" path in the
                // info step turns any of them on.
                TextView numberOptionX0 = convertView.findViewById(R.id.numberOptionX0);
                TextView numberOptionX1 = convertView.findViewById(R.id.numberOptionX1);
                TextView numberOptionX2 = convertView.findViewById(R.id.numberOptionX2);
                TextView numberOptionX3 = convertView.findViewById(R.id.numberOptionX3);
                TextView numberOptionX4 = convertView.findViewById(R.id.numberOptionX4);
                TextView numberOptionX5 = convertView.findViewById(R.id.numberOptionX5);
                TextView numberOptionX6 = convertView.findViewById(R.id.numberOptionX6);
                TextView numberOptionX7 = convertView.findViewById(R.id.numberOptionX7);

                numberOptionX0.setVisibility(View.GONE);
                numberOptionX1.setVisibility(View.GONE);
                numberOptionX2.setVisibility(View.GONE);
                numberOptionX3.setVisibility(View.GONE);
                numberOptionX4.setVisibility(View.GONE);
                numberOptionX5.setVisibility(View.GONE);
                numberOptionX6.setVisibility(View.GONE);
                numberOptionX7.setVisibility(View.GONE);

                RelativeLayout relativelayoutNumberOptionY = convertView.findViewById(R.id.RelativeLayoutNumberOptionY);
                relativelayoutNumberOptionY.setVisibility(View.GONE);

                TextView numberOptionY0 = convertView.findViewById(R.id.numberOptionY0);
                TextView numberOptionY1 = convertView.findViewById(R.id.numberOptionY1);
                TextView numberOptionY2 = convertView.findViewById(R.id.numberOptionY2);
                TextView numberOptionY3 = convertView.findViewById(R.id.numberOptionY3);
                TextView numberOptionY4 = convertView.findViewById(R.id.numberOptionY4);
                TextView numberOptionY5 = convertView.findViewById(R.id.numberOptionY5);
                TextView numberOptionY6 = convertView.findViewById(R.id.numberOptionY6);
                TextView numberOptionY7 = convertView.findViewById(R.id.numberOptionY7);

                numberOptionY0.setVisibility(View.GONE);
                numberOptionY1.setVisibility(View.GONE);
                numberOptionY2.setVisibility(View.GONE);
                numberOptionY3.setVisibility(View.GONE);
                numberOptionY4.setVisibility(View.GONE);
                numberOptionY5.setVisibility(View.GONE);
                numberOptionY6.setVisibility(View.GONE);
                numberOptionY7.setVisibility(View.GONE);

                // Separate xx-xx-xx-xx-xx numbers
                String winningNumbers = aDraw.numbers;
                // This text is set only in the fallback branch below, for six main numbers plus a
                // non-empty extra number; in every other case it stays null.
                String singleBoardOptionNumbers = null;
                if (winningNumbers != null) {
                    String[] array = winningNumbers.split("-");
                    // String.split drops trailing empty strings, so "1-2-3-" gives 3 and "" gives
                    // 1 (a single empty value). The count alone picks the layout below.
                    Integer count = array.length;
                    // With 22 values every slot is used in order: array[i] goes to tv(i+1) across
                    // three rows.
                    if (count == 22) {
                        // The first visible row gets top padding and the last visible row gets
                        // bottom padding, so the stacked rows read as one padded block. Rows in
                        // between get only side padding.
                        layoutNumbers1.setPadding(2, 2, 2, 0);
                        // Rows two and three become visible only in the 22, 20 and game "215"
                        // branches. The branches for 9 to 12 values and the general eight-value
                        // case open row two alone, and the fallback keeps everything on row one.
                        layoutNumbers2.setVisibility(View.VISIBLE);
                        layoutNumbers2.setPadding(2, 0, 2, 0);
                        layoutNumbers3.setVisibility(View.VISIBLE);
                        layoutNumbers3.setPadding(2, 0, 2, 2);

                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        tv3.setVisibility(View.VISIBLE);
                        tv4.setVisibility(View.VISIBLE);
                        tv5.setVisibility(View.VISIBLE);
                        tv6.setVisibility(View.VISIBLE);
                        tv7.setVisibility(View.VISIBLE);
                        tv8.setVisibility(View.VISIBLE);
                        tv9.setVisibility(View.VISIBLE);
                        tv10.setVisibility(View.VISIBLE);
                        tv11.setVisibility(View.VISIBLE);
                        tv12.setVisibility(View.VISIBLE);
                        tv13.setVisibility(View.VISIBLE);
                        tv14.setVisibility(View.VISIBLE);
                        tv15.setVisibility(View.VISIBLE);
                        tv16.setVisibility(View.VISIBLE);
                        tv17.setVisibility(View.VISIBLE);
                        tv18.setVisibility(View.VISIBLE);
                        tv19.setVisibility(View.VISIBLE);
                        tv20.setVisibility(View.VISIBLE);
                        tv21.setVisibility(View.VISIBLE);
                        tv22.setVisibility(View.VISIBLE);

                        // The ball drawable is looked up by name. For example ballColor "3" gives
                        // "ball3". An unknown name yields id 0, and setBackgroundResource(0)
                        // leaves the ball without a background. Every lookup in a branch uses the
                        // same name, so all balls share one result.
                        int ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv1.setBackgroundResource(ball);
                        tv1.setText(array[0]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv2.setBackgroundResource(ball);
                        tv2.setText(array[1]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv3.setBackgroundResource(ball);
                        tv3.setText(array[2]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv4.setBackgroundResource(ball);
                        tv4.setText(array[3]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv5.setBackgroundResource(ball);
                        tv5.setText(array[4]);


                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv6.setBackgroundResource(ball);
                        tv6.setText(array[5]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv7.setBackgroundResource(ball);
                        tv7.setText(array[6]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv8.setBackgroundResource(ball);
                        tv8.setText(array[7]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv9.setBackgroundResource(ball);
                        tv9.setText(array[8]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv10.setBackgroundResource(ball);
                        tv10.setText(array[9]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv11.setBackgroundResource(ball);
                        tv11.setText(array[10]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv12.setBackgroundResource(ball);
                        tv12.setText(array[11]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv13.setBackgroundResource(ball);
                        tv13.setText(array[12]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv14.setBackgroundResource(ball);
                        tv14.setText(array[13]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv15.setBackgroundResource(ball);
                        tv15.setText(array[14]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv16.setBackgroundResource(ball);
                        tv16.setText(array[15]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv17.setBackgroundResource(ball);
                        tv17.setText(array[16]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv18.setBackgroundResource(ball);
                        tv18.setText(array[17]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv19.setBackgroundResource(ball);
                        tv19.setText(array[18]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv20.setBackgroundResource(ball);
                        tv20.setText(array[19]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv21.setBackgroundResource(ball);
                        tv21.setText(array[20]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv22.setBackgroundResource(ball);
                        tv22.setText(array[21]);

                    } else if (count == 20) {
                        // Twenty values use the same three rows and padding as 22, but tv14 and
                        // tv15 are left out, so only the slot mapping differs from the branch
                        // above.
                        layoutNumbers1.setPadding(2, 2, 2, 0);
                        layoutNumbers2.setVisibility(View.VISIBLE);
                        layoutNumbers2.setPadding(2, 0, 2, 0);
                        layoutNumbers3.setVisibility(View.VISIBLE);
                        layoutNumbers3.setPadding(2, 0, 2, 2);

                        // tv14 and tv15 stay hidden from the reset above.
                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        tv3.setVisibility(View.VISIBLE);
                        tv4.setVisibility(View.VISIBLE);
                        tv5.setVisibility(View.VISIBLE);
                        tv6.setVisibility(View.VISIBLE);
                        tv7.setVisibility(View.VISIBLE);
                        tv8.setVisibility(View.VISIBLE);
                        tv9.setVisibility(View.VISIBLE);
                        tv10.setVisibility(View.VISIBLE);
                        tv11.setVisibility(View.VISIBLE);
                        tv12.setVisibility(View.VISIBLE);
                        tv13.setVisibility(View.VISIBLE);
                        tv16.setVisibility(View.VISIBLE);
                        tv17.setVisibility(View.VISIBLE);
                        tv18.setVisibility(View.VISIBLE);
                        tv19.setVisibility(View.VISIBLE);
                        tv20.setVisibility(View.VISIBLE);
                        tv21.setVisibility(View.VISIBLE);
                        tv22.setVisibility(View.VISIBLE);

                        int ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv1.setBackgroundResource(ball);
                        tv1.setText(array[0]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv2.setBackgroundResource(ball);
                        tv2.setText(array[1]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv3.setBackgroundResource(ball);
                        tv3.setText(array[2]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv4.setBackgroundResource(ball);
                        tv4.setText(array[3]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv5.setBackgroundResource(ball);
                        tv5.setText(array[4]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv6.setBackgroundResource(ball);
                        tv6.setText(array[5]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv7.setBackgroundResource(ball);
                        tv7.setText(array[6]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv8.setBackgroundResource(ball);
                        tv8.setText(array[7]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv9.setBackgroundResource(ball);
                        tv9.setText(array[8]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv10.setBackgroundResource(ball);
                        tv10.setText(array[9]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv11.setBackgroundResource(ball);
                        tv11.setText(array[10]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv12.setBackgroundResource(ball);
                        tv12.setText(array[11]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv13.setBackgroundResource(ball);
                        tv13.setText(array[12]);

                        // From here the value index and the slot number are three apart, so
                        // array[13] goes to tv16 and array[19] to tv22. For "1-2-...-20", value 14
                        // appears in tv16 and value 20 in tv22.
                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv16.setBackgroundResource(ball);
                        tv16.setText(array[13]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv17.setBackgroundResource(ball);
                        tv17.setText(array[14]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv18.setBackgroundResource(ball);
                        tv18.setText(array[15]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv19.setBackgroundResource(ball);
                        tv19.setText(array[16]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv20.setBackgroundResource(ball);
                        tv20.setText(array[17]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv21.setBackgroundResource(ball);
                        tv21.setText(array[18]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv22.setBackgroundResource(ball);
                        // array[19], the last of twenty values, fills tv22, which is also the last
                        // slot in the 22-value case.
                        tv22.setText(array[19]);

                    } else if (count == 12) {
                        // Twelve values split six and six over two rows. array[0] to array[5] fill
                        // tv1 to tv6, and array[6] to array[11] fill tv8 to tv13. tv7 is never
                        // shown here, so the second group always starts at tv8. Row two gets the
                        // bottom padding because it is the last visible row.
                        layoutNumbers1.setPadding(2, 2, 2, 0);
                        layoutNumbers2.setVisibility(View.VISIBLE);
                        layoutNumbers2.setPadding(2, 0, 2, 2);

                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        tv3.setVisibility(View.VISIBLE);
                        tv4.setVisibility(View.VISIBLE);
                        tv5.setVisibility(View.VISIBLE);
                        tv6.setVisibility(View.VISIBLE);
                        tv8.setVisibility(View.VISIBLE);
                        tv9.setVisibility(View.VISIBLE);
                        tv10.setVisibility(View.VISIBLE);
                        tv11.setVisibility(View.VISIBLE);
                        tv12.setVisibility(View.VISIBLE);
                        tv13.setVisibility(View.VISIBLE);

                        int ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv1.setBackgroundResource(ball);
                        tv1.setText(array[0]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv2.setBackgroundResource(ball);
                        tv2.setText(array[1]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv3.setBackgroundResource(ball);
                        tv3.setText(array[2]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv4.setBackgroundResource(ball);
                        tv4.setText(array[3]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv5.setBackgroundResource(ball);
                        tv5.setText(array[4]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv6.setBackgroundResource(ball);
                        tv6.setText(array[5]);

                        // The jump from tv6 to tv8 happens here. From this point the slot number
                        // is the value index plus two, so array[11] ends in tv13.
                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv8.setBackgroundResource(ball);
                        tv8.setText(array[6]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv9.setBackgroundResource(ball);
                        tv9.setText(array[7]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv10.setBackgroundResource(ball);
                        tv10.setText(array[8]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv11.setBackgroundResource(ball);
                        tv11.setText(array[9]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv12.setBackgroundResource(ball);
                        tv12.setText(array[10]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv13.setBackgroundResource(ball);
                        tv13.setText(array[11]);

                    } else if (count == 11) {
                        // Eleven values split six and five: tv1 to tv6, then tv8 to tv12. tv7 and
                        // tv13 stay hidden, so the second group is one ball shorter than the
                        // first.
                        layoutNumbers1.setPadding(2, 2, 2, 0);
                        layoutNumbers2.setVisibility(View.VISIBLE);
                        layoutNumbers2.setPadding(2, 0, 2, 2);

                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        tv3.setVisibility(View.VISIBLE);
                        tv4.setVisibility(View.VISIBLE);
                        tv5.setVisibility(View.VISIBLE);
                        tv6.setVisibility(View.VISIBLE);
                        tv8.setVisibility(View.VISIBLE);
                        tv9.setVisibility(View.VISIBLE);
                        tv10.setVisibility(View.VISIBLE);
                        tv11.setVisibility(View.VISIBLE);
                        tv12.setVisibility(View.VISIBLE);

                        int ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv1.setBackgroundResource(ball);
                        tv1.setText(array[0]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv2.setBackgroundResource(ball);
                        tv2.setText(array[1]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv3.setBackgroundResource(ball);
                        tv3.setText(array[2]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv4.setBackgroundResource(ball);
                        tv4.setText(array[3]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv5.setBackgroundResource(ball);
                        tv5.setText(array[4]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv6.setBackgroundResource(ball);
                        tv6.setText(array[5]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv8.setBackgroundResource(ball);
                        tv8.setText(array[6]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv9.setBackgroundResource(ball);
                        tv9.setText(array[7]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv10.setBackgroundResource(ball);
                        tv10.setText(array[8]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv11.setBackgroundResource(ball);
                        tv11.setText(array[9]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv12.setBackgroundResource(ball);
                        tv12.setText(array[10]);

                    } else if (count == 10) {
                        // Ten values split five and five: tv1 to tv5 and tv8 to tv12. tv6 and tv7
                        // both stay hidden, so array[5] goes straight to tv8.
                        layoutNumbers1.setPadding(2, 2, 2, 0);
                        layoutNumbers2.setVisibility(View.VISIBLE);
                        layoutNumbers2.setPadding(2, 0, 2, 2);

                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        tv3.setVisibility(View.VISIBLE);
                        tv4.setVisibility(View.VISIBLE);
                        tv5.setVisibility(View.VISIBLE);
                        tv8.setVisibility(View.VISIBLE);
                        tv9.setVisibility(View.VISIBLE);
                        tv10.setVisibility(View.VISIBLE);
                        tv11.setVisibility(View.VISIBLE);
                        tv12.setVisibility(View.VISIBLE);

                        int ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv1.setBackgroundResource(ball);
                        tv1.setText(array[0]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv2.setBackgroundResource(ball);
                        tv2.setText(array[1]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv3.setBackgroundResource(ball);
                        tv3.setText(array[2]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv4.setBackgroundResource(ball);
                        tv4.setText(array[3]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv5.setBackgroundResource(ball);
                        tv5.setText(array[4]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv8.setBackgroundResource(ball);
                        tv8.setText(array[5]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv9.setBackgroundResource(ball);
                        tv9.setText(array[6]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv10.setBackgroundResource(ball);
                        tv10.setText(array[7]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv11.setBackgroundResource(ball);
                        tv11.setText(array[8]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv12.setBackgroundResource(ball);
                        tv12.setText(array[9]);

                    } else if (count == 9) {
                        // Nine values split five and four: tv1 to tv5, then tv8 to tv11. array[5]
                        // again goes to tv8, and tv12 stays hidden.
                        layoutNumbers1.setPadding(2, 2, 2, 0);
                        layoutNumbers2.setVisibility(View.VISIBLE);
                        layoutNumbers2.setPadding(2, 0, 2, 2);

                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        tv3.setVisibility(View.VISIBLE);
                        tv4.setVisibility(View.VISIBLE);
                        tv5.setVisibility(View.VISIBLE);
                        tv8.setVisibility(View.VISIBLE);
                        tv9.setVisibility(View.VISIBLE);
                        tv10.setVisibility(View.VISIBLE);
                        tv11.setVisibility(View.VISIBLE);

                        int ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv1.setBackgroundResource(ball);
                        tv1.setText(array[0]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv2.setBackgroundResource(ball);
                        tv2.setText(array[1]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv3.setBackgroundResource(ball);
                        tv3.setText(array[2]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv4.setBackgroundResource(ball);
                        tv4.setText(array[3]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv5.setBackgroundResource(ball);
                        tv5.setText(array[4]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv8.setBackgroundResource(ball);
                        tv8.setText(array[5]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv9.setBackgroundResource(ball);
                        tv9.setText(array[6]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv10.setBackgroundResource(ball);
                        tv10.setText(array[7]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv11.setBackgroundResource(ball);
                        tv11.setText(array[8]);

                    } else if (count == 8 && aDraw.lottoId.contentEquals("215")) {
                        // Eight values are laid out as three groups of three on three rows. tv9
                        // gets a ball with empty text, so array[3] goes to tv8 and array[4] to
                        // tv10.
                        layoutNumbers1.setPadding(2, 2, 2, 0);
                        layoutNumbers2.setVisibility(View.VISIBLE);
                        layoutNumbers2.setPadding(2, 0, 2, 0);
                        layoutNumbers3.setVisibility(View.VISIBLE);
                        layoutNumbers3.setPadding(2, 0, 2, 2);

                        // The three groups use slots tv1 to tv3, tv8 to tv10 and tv16 to tv18.
                        // This branch has to stay ahead of the general eight-value case, because
                        // the else-if chain stops at the first test that matches.
                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        tv3.setVisibility(View.VISIBLE);
                        tv8.setVisibility(View.VISIBLE);
                        tv9.setVisibility(View.VISIBLE);
                        tv10.setVisibility(View.VISIBLE);
                        tv16.setVisibility(View.VISIBLE);
                        tv17.setVisibility(View.VISIBLE);
                        tv18.setVisibility(View.VISIBLE);

                        int ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv1.setBackgroundResource(ball);
                        tv1.setText(array[0]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv2.setBackgroundResource(ball);
                        tv2.setText(array[1]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv3.setBackgroundResource(ball);
                        tv3.setText(array[2]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv8.setBackgroundResource(ball);
                        tv8.setText(array[3]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv9.setBackgroundResource(ball);
                        // The empty text keeps a placeholder ball between array[3] and array[4]
                        // without consuming a value.
                        tv9.setText("");

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv10.setBackgroundResource(ball);
                        tv10.setText(array[4]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv16.setBackgroundResource(ball);
                        tv16.setText(array[5]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv17.setBackgroundResource(ball);
                        tv17.setText(array[6]);

                        ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                        tv18.setBackgroundResource(ball);
                        // array[7] closes the third group in tv18, and tv19 to tv22 stay hidden.
                        tv18.setText(array[7]);

                    } else if (count == 8) {
                        // The general eight-value case splits four and four: tv1 to tv4 and tv8 to
                        // tv11. The test before this one reads lottoId only when count is 8, so a
                        // null lottoId with eight values stops binding before either eight-value
                        // layout.
                        layoutNumbers1.setPadding(2, 2, 2, 0);
                        layoutNumbers2.setVisibility(View.VISIBLE);
                        layoutNumbers2.setPadding(2, 0, 2, 2);

                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        tv3.setVisibility(View.VISIBLE);
                        tv4.setVisibility(View.VISIBLE);
                        tv8.setVisibility(View.VISIBLE);
                        tv9.setVisibility(View.VISIBLE);
                        tv10.setVisibility(View.VISIBLE);
                        tv11.setVisibility(View.VISIBLE);

                        tv1.setText(array[0]);
                        int ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv1.setBackgroundResource(ball);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv2.setBackgroundResource(ball);
                        tv2.setText(array[1]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv3.setBackgroundResource(ball);
                        tv3.setText(array[2]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv4.setBackgroundResource(ball);
                        tv4.setText(array[3]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv8.setBackgroundResource(ball);
                        tv8.setText(array[4]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv9.setBackgroundResource(ball);
                        tv9.setText(array[5]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv10.setBackgroundResource(ball);
                        tv10.setText(array[6]);

                        ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                        tv11.setBackgroundResource(ball);
                        // In this layout tv5 to tv7 and tv12 onward stay hidden from the reset.
                        tv11.setText(array[7]);

                    } else {
                        // Any count not handled above ends up here, including 7, 13 to 19, 21 and
                        // 23 or more. Only the first six values are shown, all on one row with
                        // full padding.
                        layoutNumbers1.setPadding(2, 2, 2, 2);

                        // The guard matters because a string made only of dashes, such as "-" or
                        // "---", splits into zero parts.
                        if (count > 0) {
                            tv1.setVisibility(View.VISIBLE);
                            int ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                            tv1.setBackgroundResource(ball);
                            // array[0] exists whenever count is at least 1. For numbers "" it is
                            // the empty string, so tv1 shows as a ball with no text.
                            tv1.setText(array[0]);
                        }

                        // Each further check reveals one more slot. "3-17-29" (count 3) shows tv1
                        // to tv3 and leaves tv4 to tv6 hidden, while counts of 7 and above still
                        // stop at tv6.
                        if (count > 1) {
                            tv2.setVisibility(View.VISIBLE);
                            int ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                            tv2.setBackgroundResource(ball);
                            tv2.setText(array[1]);
                        }

                        if (count > 2) {
                            tv3.setVisibility(View.VISIBLE);
                            int ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                            tv3.setBackgroundResource(ball);
                            tv3.setText(array[2]);
                        }

                        if (count > 3) {
                            tv4.setVisibility(View.VISIBLE);
                            int ball = this.context.getResources().getIdentifier("ball" + aDraw.ballColor, "drawable", this.context.getPackageName());
                            tv4.setBackgroundResource(ball);
                            tv4.setText(array[3]);
                        }

                        if (count > 4) {
                            tv5.setVisibility(View.VISIBLE);
                            int ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                            tv5.setBackgroundResource(ball);
                            tv5.setText(array[4]);
                        }

                        if (count > 5) {
                            tv6.setVisibility(View.VISIBLE);
                            int ball = this.context.getResources().getIdentifier("ball"+aDraw.ballColor , "drawable",  this.context.getPackageName());
                            tv6.setBackgroundResource(ball);
                            tv6.setText(array[5]);
                        }

                        // An extra number of "0" or "" counts as absent. extraNumber must be
                        // non-null here, or the row stops binding at this point.
                        if (aDraw.extraNumber.length() > 0 && !aDraw.extraNumber.contentEquals("0")) {
                            // With five main numbers, the extra number takes the next free slot,
                            // tv6. With four, it takes tv5. With six there is no free slot, so it
                            // becomes option text instead.
                            if (count == 5) {
                                // Only counts 4, 5 and 6 reach a branch here. With 1 to 3 values,
                                // or 7 or more, the extra number passes the test above but is
                                // never shown, and singleBoardOptionNumbers stays null.
                                tv6.setVisibility(View.VISIBLE);
                                // Lotto id 273 always uses the ball6 drawable for its extra ball,
                                // whatever extraBallColor says. The text colour below still
                                // follows extraBallColor.
                                int ball = this.context.getResources().getIdentifier("ball" + (aDraw.lottoId.contentEquals("273") ? "6" : aDraw.extraBallColor), "drawable", this.context.getPackageName());
                                tv6.setBackgroundResource(ball);
                                // Only extraBallColor "1" gets the light text colour; any other
                                // value keeps the default app text colour.
                                tv6.setTextColor(aDraw.extraBallColor.equals("1") ? this.context.getResources().getColor(R.color.appLightTextColor) : this.context.getResources().getColor(R.color.appTextColor));
                                // The extra number is neither trimmed nor split; it is shown
                                // exactly as stored.
                                tv6.setText(aDraw.extraNumber);

                            } else if (count == 4) {
                                // Same as the five-value case but in tv5, and without the game
                                // "273" override, so extraBallColor alone picks the drawable. For
                                // example, extraBallColor "1" gives ball1 with light text.
                                tv5.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + aDraw.extraBallColor, "drawable", this.context.getPackageName());
                                tv5.setBackgroundResource(ball);
                                tv5.setTextColor(aDraw.extraBallColor.equals("1") ? this.context.getResources().getColor(R.color.appLightTextColor) : this.context.getResources().getColor(R.color.appTextColor));
                                tv5.setText(aDraw.extraNumber);

                            } else if (count == 6) {
                                // This builds the option text for six-number draws with an extra.
                                // For example extraLabel "BONUS" with extraNumber "7" gives "BONUS:
                                // 7". A second extra appends two spaces and "NAME: value".
                                singleBoardOptionNumbers = aDraw.extraLabel + ": " + aDraw.extraNumber;
                                // secondExtraNumber is read only on this path, so it must be
                                // non-null when count is 6 and a first extra is present. As with
                                // the first extra, "" or "0" leaves it out. The labels are joined
                                // as they are, so a null label prints as "null".
                                if (aDraw.secondExtraNumber.length() > 0 && !aDraw.secondExtraNumber.contentEquals("0"))
                                    singleBoardOptionNumbers += "  " + aDraw.secondExtraLabel + ": " + aDraw.secondExtraNumber;
                            }
                        }

                        // For lotto ids 97 and 169, the first two balls are forced to ball1 with
                        // light text. This runs after the extra-number step, so it also overrides
                        // an extra placed in tv2.
                        if (aDraw.lottoId.contentEquals("97") || aDraw.lottoId.contentEquals("169")) {
                            tv1.setBackgroundResource(this.context.getResources().getIdentifier("ball1", "drawable", this.context.getPackageName()));
                            tv1.setTextColor(this.context.getResources().getColor(R.color.appLightTextColor));

                            // tv2 gets this background and colour even when count is 1 and tv2 is
                            // still hidden. Visibility is not touched here, so no extra ball
                            // appears.
                            tv2.setBackgroundResource(this.context.getResources().getIdentifier("ball1", "drawable", this.context.getPackageName()));
                            tv2.setTextColor(this.context.getResources().getColor(R.color.appLightTextColor));
                        } else if (aDraw.numbers.equals(aDraw.numberOption) &&
                                        (aDraw.numbers.contains("H") ||
                                                aDraw.numbers.contains("D") ||
                                                aDraw.numbers.contains("S") ||
                                                aDraw.numbers.contains("C"))) {
                            // Playing cards: show suit symbols instead of balls
                            tv1.setBackgroundResource(0);
                            // Card faces drop the ball background and shrink the view to its text,
                            // so the suit symbol is not clipped to the ball size.
                            ViewGroup.LayoutParams layoutParams1 = tv1.getLayoutParams();
                            // The card path runs only when numbers and numberOption are the same
                            // string and that string contains H, D, S or C anywhere. Games "97"
                            // and "169" never reach it, because their test comes first.
                            layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            tv1.setLayoutParams(layoutParams1);
                            // This size is in scaled pixels, the unit TextView.setTextSize(float)
                            // uses.
                            tv1.setTextSize(20);
                            // The colour is chosen from the raw letter before the letter is
                            // replaced, because after the replace the text no longer ends in D or
                            // H. For example "10H" turns red and then shows as "10♥".
                            String text1 = tv1.getText().toString();
                            if (text1.endsWith("D") || text1.endsWith("H")) {
                                tv1.setTextColor(Color.RED);
                            }
                            // Every occurrence of each letter is replaced, not just the last one:
                            // D becomes ♦, C ♣, H ♥ and S ♠.
                            tv1.setText(text1.replace("D", "\u2666").replace("C", "\u2663").replace("H", "\u2665").replace("S", "\u2660"));

                            // The same steps repeat for tv2 to tv5. tv6 is never converted, so a
                            // sixth card value keeps its ball background and raw letters. Because
                            // numbers equals numberOption here, the option step below works on
                            // this same string, unless game "5" built extra text.
                            tv2.setBackgroundResource(0);
                            ViewGroup.LayoutParams layoutParams2 = tv2.getLayoutParams();
                            layoutParams2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            tv2.setLayoutParams(layoutParams2);
                            tv2.setTextSize(20);
                            // For example, "QS" keeps the default colour and shows as "Q♠", while
                            // "7D" turns red and shows as "7♦". The four replacements never undo
                            // each other, because the symbols contain none of the letters.
                            String text2 = tv2.getText().toString();
                            if (text2.endsWith("D") || text2.endsWith("H")) {
                                tv2.setTextColor(Color.RED);
                            }
                            tv2.setText(text2.replace("D", "\u2666").replace("C", "\u2663").replace("H", "\u2665").replace("S", "\u2660"));

                            tv3.setBackgroundResource(0);
                            ViewGroup.LayoutParams layoutParams3 = tv3.getLayoutParams();
                            layoutParams3.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            tv3.setLayoutParams(layoutParams3);
                            tv3.setTextSize(20);
                            String text3 = tv3.getText().toString();
                            if (text3.endsWith("D") || text3.endsWith("H")) {
                                tv3.setTextColor(Color.RED);
                            }
                            tv3.setText(text3.replace("D", "\u2666").replace("C", "\u2663").replace("H", "\u2665").replace("S", "\u2660"));

                            // tv4 and tv5 are converted even when fewer cards were drawn. The
                            // reset keeps them hidden in that case, so the change shows nothing.
                            tv4.setBackgroundResource(0);
                            ViewGroup.LayoutParams layoutParams4 = tv4.getLayoutParams();
                            layoutParams4.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams4.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            tv4.setLayoutParams(layoutParams4);
                            tv4.setTextSize(20);
                            String text4 = tv4.getText().toString();
                            if (text4.endsWith("D") || text4.endsWith("H")) {
                                tv4.setTextColor(Color.RED);
                            }
                            tv4.setText(text4.replace("D", "\u2666").replace("C", "\u2663").replace("H", "\u2665").replace("S", "\u2660"));

                            tv5.setBackgroundResource(0);
                            ViewGroup.LayoutParams layoutParams5 = tv5.getLayoutParams();
                            layoutParams5.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams5.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            tv5.setLayoutParams(layoutParams5);
                            tv5.setTextSize(20);
                            String text5 = tv5.getText().toString();
                            if (text5.endsWith("D") || text5.endsWith("H")) {
                                tv5.setTextColor(Color.RED);
                            }
                            tv5.setText(text5.replace("D", "\u2666").replace("C", "\u2663").replace("H", "\u2665").replace("S", "\u2660"));

                        } else if (aDraw.lottoId.contentEquals("198")) {
                            // For game "198" the first three balls become plain text at size 20,
                            // each led by a small grey superscript ordinal. tv2 and tv3 get a
                            // non-breaking space before their prefix to keep the entries apart,
                            // and tv4 to tv6 keep their balls.
                            tv1.setBackgroundResource(0);
                            ViewGroup.LayoutParams layoutParams1 = tv1.getLayoutParams();
                            layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            tv1.setLayoutParams(layoutParams1);
                            tv1.setTextSize(20);
                            // The text set by the fallback step is read back and placed after the
                            // HTML prefix, so a value of "12" shows as a grey "1st:" followed by
                            // 12. Html.fromHtml parses the whole string, the value included.
                            tv1.setText(Html.fromHtml("<font color=\"#999999\"><small><sup>1st:</sup></small></font> " + tv1.getText().toString()));

                            tv2.setBackgroundResource(0);
                            ViewGroup.LayoutParams layoutParams2 = tv2.getLayoutParams();
                            layoutParams2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            tv2.setLayoutParams(layoutParams2);
                            tv2.setTextSize(20);
                            tv2.setText(Html.fromHtml("&nbsp; <font color=\"#999999\"><small><sup>2nd:</sup></small></font> " + tv2.getText().toString()));

                            tv3.setBackgroundResource(0);
                            ViewGroup.LayoutParams layoutParams3 = tv3.getLayoutParams();
                            layoutParams3.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            tv3.setLayoutParams(layoutParams3);
                            tv3.setTextSize(20);
                            tv3.setText(Html.fromHtml("&nbsp; <font color=\"#999999\"><small><sup>3rd:</sup></small></font> " + tv3.getText().toString()));

                            // Turn off auto-sizing so the fixed text size applies
                            tv1.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
                            // If search_row turns auto-sizing on for these views, the earlier
                            // setTextSize(20) calls have no effect, because TextView ignores
                            // setTextSize while auto-size is on. Repeating the call after
                            // switching it off applies the size.
                            tv1.setTextSize(20);

                            tv2.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
                            tv2.setTextSize(20);

                            tv3.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
                            tv3.setTextSize(20);

                        } else {
                            // Give the first six balls the size of the last one
                            ViewGroup.LayoutParams params1 = tv1.getLayoutParams();
                            // This branch covers every game that no test above matched. It copies
                            // the width and height that search_row gives tv22 onto tv1 to tv6.
                            // tv22 stays hidden in the fallback layout and only serves as the
                            // measure; its params are read, never changed.
                            ViewGroup.LayoutParams paramsReference = tv22.getLayoutParams();
                            params1.height = paramsReference.height;
                            params1.width = paramsReference.width;
                            tv1.setLayoutParams(params1);

                            ViewGroup.LayoutParams params2 = tv2.getLayoutParams();
                            params2.height = paramsReference.height;
                            params2.width = paramsReference.width;
                            tv2.setLayoutParams(params2);

                            ViewGroup.LayoutParams params3 = tv3.getLayoutParams();
                            params3.height = paramsReference.height;
                            params3.width = paramsReference.width;
                            tv3.setLayoutParams(params3);

                            ViewGroup.LayoutParams params4 = tv4.getLayoutParams();
                            params4.height = paramsReference.height;
                            params4.width = paramsReference.width;
                            tv4.setLayoutParams(params4);

                            ViewGroup.LayoutParams params5 = tv5.getLayoutParams();
                            params5.height = paramsReference.height;
                            params5.width = paramsReference.width;
                            tv5.setLayoutParams(params5);

                            ViewGroup.LayoutParams params6 = tv6.getLayoutParams();
                            params6.height = paramsReference.height;
                            params6.width = paramsReference.width;
                            // tv6 is resized even when fewer than six values were drawn. A hidden
                            // ball keeps the new size without showing it.
                            tv6.setLayoutParams(params6);
                        }
                    }
                }

                // The option line is filled from the draw's option text in the steps that follow.
                // Unlike the ball views, this view is null-checked in each branch.
                TextView numberOption = convertView.findViewById(R.id.numberOption);

                String options;
                // For lotto id 5, the extra-number text replaces aDraw.options. This is the first
                // place lottoId is read on every path, so a null lottoId ends binding here at the
                // latest.
                if (aDraw.lottoId.contentEquals("5") && singleBoardOptionNumbers != null)
                    options = singleBoardOptionNumbers;
                else
                    options = aDraw.numberOption;

                // There are three outcomes. When option text exists it is shown, either parsed
                // into balls or as plain text. When there is none but a six-value draw built extra
                // text, that text is shown plain. When there is neither, the line is cleared and
                // hidden.
                if (numberOption != null && options != null) {

                    // The text must split into exactly two parts on ':'. For example "BONUS:
                    // 12-34" gives the label "BONUS" and the numbers "12" and "34". "BONUS: 7
                    // POWER: 3" gives three parts and is shown as plain text.
                    String[] array = options.split(":");
                    if (array.length == 2) {

                        // Labels are matched exactly and case-sensitively, and array[0] is not
                        // trimmed, so " BONUS" does not match. The length check on array[1] runs
                        // before the trim, so a value of " " passes and ends up as one ball with
                        // empty text.
                        if ((array[0].contentEquals("BONUS DRAW") ||
                                array[0].contentEquals("DOUBLE DRAW") ||
                                array[0].contentEquals("BULLSEYE") ||
                                array[0].contentEquals("BONUS BALL") ||
                                array[0].contentEquals("BONUS") ||
                                array[0].contentEquals("EXTRA SHOT") ||
                                array[0].contentEquals("+PLUS") ||
                                array[0].contentEquals("PLUS") ||
                                array[0].contentEquals("SUPERBALL") ||
                                array[0].contentEquals("WILD BALL") ||
                                array[0].contentEquals("FIREBALL") ||
                                array[0].contentEquals("DOUBLE PLAY")) && array[1].length() > 0) {

                            // trim drops the space after the colon and any trailing space, so
                            // "BONUS: 5" gives the single value "5". The values are then split on
                            // dashes, the same way as the main numbers.
                            String bonus = array[1].trim();
                            // These are the colours for a single value, white text on ball1. The
                            // two checks below may replace both.
                            int textColor = Color.WHITE;
                            String background = "1";
                            String[] numbers = bonus.split("-");
                            Integer count = numbers.length;

                            // A single bonus number gets white text on ball1. Two or more get
                            // black text on ball0.
                            if (count > 1) {
                                textColor = Color.BLACK;
                                background = "0";
                            }

                            // Lotto id 286 overrides the colours above with black text on ball4,
                            // whatever the count. This check must stay after the count check to
                            // win.
                            if (aDraw.lottoId.contentEquals("286")) {
                                textColor = Color.BLACK;
                                background = "4";
                            }

                            // When bonus balls are shown, numberOption holds only the label; the
                            // numbers go into numberOption1 to numberOption7. Values past the
                            // seventh are dropped.
                            numberOption.setTextSize(13);
                            // Only this branch sets the label size to 13; the plain-text cases
                            // keep the size search_row gives the view.
                            numberOption.setText(array[0]);

                            // The option row is padded on all four sides, like the single number
                            // row in the fallback.
                            relativelayoutNumberOption.setVisibility(View.VISIBLE);
                            relativelayoutNumberOption.setPadding(2, 2, 2, 2);

                            // For example, "DOUBLE PLAY: 3-11-19-27-35" gives five values, so
                            // numberOption1 to numberOption5 show black text on ball0 and the last
                            // two stay hidden. "BONUS: 9" shows only numberOption1, white on
                            // ball1.
                            if (count > 0) {
                                numberOption1.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + background, "drawable", this.context.getPackageName());
                                numberOption1.setBackgroundResource(ball);
                                numberOption1.setText(numbers[0]);
                                numberOption1.setTextColor(textColor);
                            }

                            // Each check reads numbers[k] only after count > k has held, so no
                            // index runs past the array.
                            if (count > 1) {
                                numberOption2.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + background, "drawable", this.context.getPackageName());
                                numberOption2.setBackgroundResource(ball);
                                numberOption2.setText(numbers[1]);
                                numberOption2.setTextColor(textColor);
                            }

                            if (count > 2) {
                                numberOption3.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + background, "drawable", this.context.getPackageName());
                                numberOption3.setBackgroundResource(ball);
                                numberOption3.setText(numbers[2]);
                                numberOption3.setTextColor(textColor);
                            }

                            if (count > 3) {
                                numberOption4.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + background, "drawable", this.context.getPackageName());
                                numberOption4.setBackgroundResource(ball);
                                numberOption4.setText(numbers[3]);
                                numberOption4.setTextColor(textColor);
                            }

                            if (count > 4) {
                                numberOption5.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + background, "drawable", this.context.getPackageName());
                                numberOption5.setBackgroundResource(ball);
                                numberOption5.setText(numbers[4]);
                                numberOption5.setTextColor(textColor);
                            }

                            if (count > 5) {
                                numberOption6.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + background, "drawable", this.context.getPackageName());
                                numberOption6.setBackgroundResource(ball);
                                numberOption6.setText(numbers[5]);
                                numberOption6.setTextColor(textColor);
                            }

                            if (count > 6) {
                                numberOption7.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + background, "drawable", this.context.getPackageName());
                                numberOption7.setBackgroundResource(ball);
                                numberOption7.setText(numbers[6]);
                                numberOption7.setTextColor(textColor);
                            }

                        } else {
                            // Labels outside the list show the option text as one line.
                            numberOption.setText(options);
                        }
                    } else {
                        // Text that does not split into exactly two parts is shown whole.
                        // "MULTIPLIER 2X" gives one part and "A: 1 B: 2" gives three. "BONUS:"
                        // also gives one part, because split drops the trailing empty part.
                        numberOption.setText(options);
                    }

                    // Every branch above reaches this line, so any non-null option text makes the
                    // line visible, even when that text is empty.
                    numberOption.setVisibility(View.VISIBLE);

                } else if (numberOption != null && singleBoardOptionNumbers != null) {
                    // Reached when numberOption is null but a six-value draw built extra text. For
                    // game "5" that text was already used as the option text in the branch above.
                    // Here it is shown plain, never as balls.
                    numberOption.setText(singleBoardOptionNumbers);
                    numberOption.setVisibility(View.VISIBLE);
                } else {
                    if (numberOption != null) {
                        // The view is cleared as well as hidden, so no text from the inflated
                        // layout stays in it.
                        numberOption.setText("");
                        numberOption.setVisibility(View.GONE);
                    }
                }

                // The jackpot text comes from jackpot and cashValue alone. A null jackpot hides
                // the line even when cashValue is set.
                TextView jackpot = convertView.findViewById(R.id.jackpot);
                // The jackpot view is shown only when a jackpot value exists. Its info is appended
                // with " / ", for example "5M / est.".
                if (jackpot != null && aDraw.jackpot != null) {
                    String aText = aDraw.jackpot;
                    if (aDraw.cashValue != null) {
                        // A null cashValue leaves just the jackpot, for example "5M". An empty but
                        // non-null one still adds the separator and gives "5M / ".
                        aText += " / " + aDraw.cashValue;
                    }
                    jackpot.setText(aText);
                    jackpot.setVisibility(View.VISIBLE);
                } else if (jackpot != null) {
                    // Cleared and hidden, so an absent jackpot takes no room in the row.
                    jackpot.setText("");
                    jackpot.setVisibility(View.GONE);
                }

                TextView winnerInfo = convertView.findViewById(R.id.winnerInfo);
                if (winnerInfo != null) {

                    // The text block joins winnerInfo, winnerInfo2 and additionalInfo in that order,
                    // one per line. Null or blank parts are skipped, so no empty lines appear.
                    String mainText = "";

                    // A value made only of spaces counts as absent, but a value with text is kept
                    // as it is, untrimmed.
                    if (aDraw.winnerInfo != null && aDraw.winnerInfo.trim().length() > 0) {
                        mainText = aDraw.winnerInfo;
                    }

                    if (aDraw.winnerInfo2 != null && aDraw.winnerInfo2.trim().length() > 0) {
                        // The newline goes only between parts, so the block never starts with one.
                        // When winnerInfo is absent, winnerInfo2 opens the block.
                        if (mainText.length() > 0) mainText += "\n";
                        mainText += aDraw.winnerInfo2;

                    }

                    // For lotto id 14, additionalInfo is never added to the text block, even when
                    // it does not match the two-board shape below. It is either drawn as two rows
                    // of balls or dropped.
                    if (aDraw.extraInfo != null && aDraw.lottoId.contentEquals("14")) {

                        // Splitting on "\n" keeps blank lines in the middle as empty entries. A
                        // blank line inside extraInfo therefore shifts the later lines, and the
                        // shape test below fails.
                        String[] array = aDraw.extraInfo.split("\n");

                        if (array.length == 5 && array[1].contains("MILLION 1") && array[3].contains("MILLION 2")) { // two Lotto Million boards

                            //winning set 1
                            relativelayoutNumberOptionX.setVisibility(View.VISIBLE);
                            // Both board rows are opened before either is filled. A board whose
                            // numbers line is empty still shows one ball with no text, because an
                            // empty string splits into one empty value.
                            relativelayoutNumberOptionY.setVisibility(View.VISIBLE);

                            // The leading newline in this label puts a blank line above the first
                            // board. The second board's label has none.
                            numberOptionX0.setText("\nLOTTO MILLION 1");
                            numberOptionX0.setVisibility(View.VISIBLE);

                            numberOptionY0.setText("LOTTO MILLION 2");
                            numberOptionY0.setVisibility(View.VISIBLE);

                            // Each board shows at most seven balls, numberOptionX1 to
                            // numberOptionX7. Any values after the seventh are dropped.
                            String[] numbers = array[2].trim().split("-");
                            Integer count = numbers.length;

                            relativelayoutNumberOptionX.setPadding(2, 2, 2, 2);

                            // For example, the line " 2-9-14-20-33-41" trims and splits into six
                            // values. They fill numberOptionX1 to numberOptionX6 in black on
                            // ball0, and X7 stays hidden.
                            if (count > 0) {
                                numberOptionX1.setVisibility(View.VISIBLE);
                                // The drawable name is the constant "ball0", the same one a
                                // multi-value bonus uses, so both boards look alike whatever
                                // ballColor says.
                                int ball = this.context.getResources().getIdentifier("ball" + "0", "drawable", this.context.getPackageName());
                                numberOptionX1.setBackgroundResource(ball);
                                numberOptionX1.setText(numbers[0]);
                                numberOptionX1.setTextColor(Color.BLACK);
                            }

                            if (count > 1) {
                                numberOptionX2.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + "0", "drawable", this.context.getPackageName());
                                numberOptionX2.setBackgroundResource(ball);
                                numberOptionX2.setText(numbers[1]);
                                numberOptionX2.setTextColor(Color.BLACK);
                            }

                            if (count > 2) {
                                numberOptionX3.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + "0", "drawable", this.context.getPackageName());
                                numberOptionX3.setBackgroundResource(ball);
                                numberOptionX3.setText(numbers[2]);
                                numberOptionX3.setTextColor(Color.BLACK);
                            }

                            if (count > 3) {
                                numberOptionX4.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + "0", "drawable", this.context.getPackageName());
                                numberOptionX4.setBackgroundResource(ball);
                                numberOptionX4.setText(numbers[3]);
                                numberOptionX4.setTextColor(Color.BLACK);
                            }

                            if (count > 4) {
                                numberOptionX5.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + "0", "drawable", this.context.getPackageName());
                                numberOptionX5.setBackgroundResource(ball);
                                numberOptionX5.setText(numbers[4]);
                                numberOptionX5.setTextColor(Color.BLACK);
                            }

                            if (count > 5) {
                                numberOptionX6.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + "0", "drawable", this.context.getPackageName());
                                numberOptionX6.setBackgroundResource(ball);
                                numberOptionX6.setText(numbers[5]);
                                numberOptionX6.setTextColor(Color.BLACK);
                            }

                            if (count > 6) {
                                numberOptionX7.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + "0", "drawable", this.context.getPackageName());
                                numberOptionX7.setBackgroundResource(ball);
                                numberOptionX7.setText(numbers[6]);
                                numberOptionX7.setTextColor(Color.BLACK);
                            }

                            //winning set 2
                            numbers = array[4].trim().split("-");
                            // array[4] is the last line, and the length test above ensures it
                            // exists. The second board reuses the numbers and count variables,
                            // which is possible because the first board is already fully bound.
                            count = numbers.length;

                            relativelayoutNumberOptionY.setPadding(2, 2, 2, 2);

                            // The Y balls follow the same rules as the X balls: up to seven, black
                            // on ball0, with the rest left hidden.
                            if (count > 0) {
                                numberOptionY1.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + "0", "drawable", this.context.getPackageName());
                                numberOptionY1.setBackgroundResource(ball);
                                numberOptionY1.setText(numbers[0]);
                                numberOptionY1.setTextColor(Color.BLACK);
                            }

                            if (count > 1) {
                                numberOptionY2.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + "0", "drawable", this.context.getPackageName());
                                numberOptionY2.setBackgroundResource(ball);
                                numberOptionY2.setText(numbers[1]);
                                numberOptionY2.setTextColor(Color.BLACK);
                            }

                            if (count > 2) {
                                numberOptionY3.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + "0", "drawable", this.context.getPackageName());
                                numberOptionY3.setBackgroundResource(ball);
                                numberOptionY3.setText(numbers[2]);
                                numberOptionY3.setTextColor(Color.BLACK);
                            }

                            if (count > 3) {
                                numberOptionY4.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + "0", "drawable", this.context.getPackageName());
                                numberOptionY4.setBackgroundResource(ball);
                                numberOptionY4.setText(numbers[3]);
                                numberOptionY4.setTextColor(Color.BLACK);
                            }

                            if (count > 4) {
                                numberOptionY5.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + "0", "drawable", this.context.getPackageName());
                                numberOptionY5.setBackgroundResource(ball);
                                numberOptionY5.setText(numbers[4]);
                                numberOptionY5.setTextColor(Color.BLACK);
                            }

                            if (count > 5) {
                                numberOptionY6.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + "0", "drawable", this.context.getPackageName());
                                numberOptionY6.setBackgroundResource(ball);
                                numberOptionY6.setText(numbers[5]);
                                numberOptionY6.setTextColor(Color.BLACK);
                            }

                            if (count > 6) {
                                numberOptionY7.setVisibility(View.VISIBLE);
                                int ball = this.context.getResources().getIdentifier("ball" + "0", "drawable", this.context.getPackageName());
                                numberOptionY7.setBackgroundResource(ball);
                                numberOptionY7.setText(numbers[6]);
                                numberOptionY7.setTextColor(Color.BLACK);
                            }
                        }

                    } else if (aDraw.extraInfo != null && aDraw.extraInfo.trim().length() > 0) {
                        // For any game other than "14", non-blank extraInfo joins the text block
                        // as its last part, after winnerInfo and winnerInfo2 when those are
                        // present.
                        if (mainText.length() > 0) mainText += "\n";
                        mainText += aDraw.extraInfo;
                    }

                    // An empty text block hides the view instead of leaving a blank gap.
                    if (mainText.length() > 0) {
                        // For game "14" the block can still hold winnerInfo and winnerInfo2 while
                        // the boards show in the X and Y rows.
                        winnerInfo.setText(mainText);
                        winnerInfo.setVisibility(View.VISIBLE);
                    } else {
                        winnerInfo.setText("");
                        winnerInfo.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        // If inflating itself fails, the caller's convertView is returned unchanged, and it may be
        // null.
        return convertView;
    }
}
