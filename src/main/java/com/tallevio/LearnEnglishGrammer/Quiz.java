package com.tallevio.LearnEnglishGrammer;

/**
 * One row of english.db: a test question with its options and answer, or a grammar topic with its
 * explanation, and the marks that StartQuiz sets on it during a quiz.
 */
public class Quiz {

	private int id;
	/**
	 * correctAnswer holds an option's text, not its position. The tests find the right button by
	 * comparing its text with it.
	 */
	private String question, option1, option2, option3, option4;
	private String correctAnswer, explanation;
	/** The option shown green and the option the user picked wrongly. */
	private String correct, incorrect;
	/**
	 * A fresh Quiz carries no marks: these are false, correct and incorrect are null, and timer is
	 * 0 until StartQuiz sets them.
	 */
	private boolean corrrected, attempted;
	private int timer;

	public void setId(int id) {
		this.id = id;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getOption1() {
		return option1;
	}

	public void setOption1(String option1) {
		this.option1 = option1;
	}

	public String getOption2() {
		return option2;
	}

	public void setOption2(String option2) {
		this.option2 = option2;
	}

	public String getOption3() {
		return option3;
	}

	public void setOption3(String option3) {
		this.option3 = option3;
	}

	public String getOption4() {
		return option4;
	}

	public void setOption4(String option4) {
		this.option4 = option4;
	}

	public String getCorrectAnswer() {
		return correctAnswer;
	}

	public void setCorrectAnswer(String correctAnswer) {
		this.correctAnswer = correctAnswer;
	}

	public String getExplanation() {
		return explanation;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	public String getCorrect() {
		return correct;
	}

	public void setCorrect(String correct) {
		this.correct = correct;
	}

	public String getIncorrect() {
		return incorrect;
	}

	public void setIncorrect(String incorrect) {
		this.incorrect = incorrect;
	}

	public boolean getCorrrected() {
		return corrrected;
	}

	public void setCorrrected(boolean corrrected) {
		this.corrrected = corrrected;
	}

	public boolean getAttempted() {
		return attempted;
	}

	public void setAttempted(boolean attempted) {
		this.attempted = attempted;
	}

	public int getTimer() {
		return timer;
	}

	public void setTimer(int timer) {
		this.timer = timer;
	}
}
