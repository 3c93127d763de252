/*
 * Plain data holder for the cartoon entry a ReadBook keeps in cartoon_info; each field has a
 * getter and setter and there is no other logic.
 */
package com.lordalio.content.bean.book;

public class CartoonInfo {
	/**
	 * Primitive, so it reads 0 when never set, while the string fields read null.
	 */
	private int id;
	private String name;
	private String author_name;
	private String cover_url;
	private String turn_url;
	private String recommend_words;
	
	public String getAuthor_name() {
		return author_name;
	}
	public String getCover_url() {
		return cover_url;
	}
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getRecommend_words() {
		return recommend_words;
	}
	public String getTurn_url() {
		return turn_url;
	}
	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}
	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setRecommend_words(String recommend_words) {
		this.recommend_words = recommend_words;
	}
	public void setTurn_url(String turn_url) {
		this.turn_url = turn_url;
	}
	
}
