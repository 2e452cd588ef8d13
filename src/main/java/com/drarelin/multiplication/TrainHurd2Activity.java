/*
 * Builds a quiz of up to LEVELS_COUNT multiplication facts, optionally with matching division
 * facts, for the levels named in the launching intent, and asks them in random order. Each missed
 * fact is recorded both in the stored error set and in a per-session set. When every question has
 * been asked and errorStringList is empty, exit passes the session's misses to
 * CurrentErrorsActivity and finishes with RESULT_OK.
 */
package com.drarelin.multiplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

public class TrainHurd2Activity extends TrainHurdActivity
{
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
	}
	
	ArrayList< String > levelsList = new ArrayList<>();
	ArrayList< String > errorStringList = new ArrayList<>();
	
	static final int LEVELS_COUNT = 20;
	
	@Override
	void init()
	{
		ArrayList< String > allLevels = new ArrayList<>();
		errorList= new ArrayList<>();
		
		String name = getIntent().getStringExtra( "levels" );
		// The "levels" extra holds ";"-separated integers; each level i gives facts i × 2 up to i
		// × 9, or up to i × i for levels of 10 and above, e.g. level 3 gives eight facts and level
		// 12 gives eleven.
		String[] levels = name.split( ";" );
		
		boolean enableDivide = getIntent().getBooleanExtra( "divide", false );
		for( String l : levels )
		{
			int i = Integer.parseInt( l );
			int maxLevel = i >= 10 ? i : 9;
			
			for( int j = 2; j <= maxLevel; j++ )
			{
				int k = i * j;
				
				allLevels.add( i + " × " + j + " = " + k );
				
				if( enableDivide )
					allLevels.add( k + " ÷ " + i + " = " + j );
			}
		}
		
		if( allLevels.size() > LEVELS_COUNT )
		{
			// Removing each pick from allLevels keeps the LEVELS_COUNT chosen facts distinct.
			for( int i = 0; i < LEVELS_COUNT; i++ )
			{
				int j = random.nextInt( allLevels.size() );
				
				levelsList.add( allLevels.remove( j ) );
			}
		}
		else
			levelsList = allLevels;
		
		number = levelsList.size() + 1;
		
		String errorsString = getSharedPreferences( "PREFERENCES", MODE_PRIVATE ).getString( "errorsSet", null );
		
		if( errorsString == null )
			errorSet = new LinkedHashSet<>();
		else
			errorSet = new LinkedHashSet<>( Arrays.asList( errorsString.split( ";" ) ) );
		
		currentErrorsSet = new LinkedHashSet<>();
		
		smallText = true;
	}
	
	@Override
	void addError() {
		// Removing first moves an existing entry to the end of the LinkedHashSet, since re-adding
		// an element already present keeps its old position.
		errorSet.remove( answerString );
		errorSet.add( answerString );
		
		currentErrorsSet.add( answerString );
	}
	
	String sign;
	
	int number1, number2;
	
	@Override
	void nextQuestion()
	{
		answered = false;
		
		inputNumber = -1;
		
		if( levelsList.size() == 0 )
		{
			// Entries waiting in errorStringList become a fresh round before the quiz may end.
			if( errorStringList.size() > 0 )
			{
				levelsList = errorStringList;
				errorStringList = new ArrayList<>();
			}
			else
			{
				handler.postDelayed( this::exit, 500 );
				
				// Blocks input during the delay before exit runs.
				answered = true;
				
				return;
			}
		}
		
		text.setTextColor( blue );
		
		int p = random.nextInt( levelsList.size() );
		
		// Removing the chosen entry means each fact is asked once per round.
		String[] strArray = levelsList.remove( p ).split( " " );
		
		number1 = Integer.parseInt( strArray[ 0 ] );
		number2 = Integer.parseInt( strArray[ 2 ] );
		
		sign = strArray[ 1 ];
		if( sign.equals( "×" ) )
		{
			text.setText( number1 + " × " + number2 + " = ?" );
			
			answer = number1 * number2;
			answerString = number1 + " × " + number2 + " = " + answer;
		}
		else
		{
			// Integer division is exact for the generated facts, e.g. 12 ÷ 3 gives 4.
			answer = number1 / number2;
			text.setText( number1 + " ÷ " + number2 + " = ?" );
			
			answerString = number1 + " ÷ " + number2 + " = " + answer;
		}
	}
	
	private void exit()
	{
		Intent intent = new Intent( this, CurrentErrorsActivity.class );
		
		if( !currentErrorsSet.isEmpty() )
		{
			// Misses are joined with a trailing ";" after each entry; the extra is omitted when
			// nothing was missed.
			String errors = "";
			for( String error : currentErrorsSet )
				errors = errors.concat( error.concat( ";" ) );
			
			intent.putExtra( "current_errors", errors );
		}
		
		startActivity( intent );
		
		setResult( Activity.RESULT_OK );
		finish();
	}
	
	@Override
	void inputText()
	{
		text.setTextColor( blue );
		
		text.setText( number1 + " " + sign + " " + number2 + " = " + inputNumber );
	}
	
	@Override
	void cleanInput()
	{
		text.setTextColor( blue );
		
		text.setText( number1 + " " + sign + " " + number2 + " = ?" );
	}
}
