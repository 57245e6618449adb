package com.zennevel.mydriveapp.faq;

/**
 * Provides the FAQ screen title.
 */
public interface TitleProvider {

  /**
   * The screen title.
   *
   * @return screen title.
   */
  String getTitle();
}
