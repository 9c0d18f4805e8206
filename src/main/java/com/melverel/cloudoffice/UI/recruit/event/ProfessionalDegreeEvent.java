package com.melverel.cloudoffice.UI.recruit.event;

/**
 * Posted after the professional level of a resume was saved: the resume, the id of the chosen
 * level and its name.
 */
public class ProfessionalDegreeEvent {

    private String resumeId;
    private int levelId;
    private String name;

    public ProfessionalDegreeEvent(String resumeId, int levelId, String name) {
        this.resumeId = resumeId;
        this.levelId = levelId;
        this.name = name;
    }
}
