/*
 * Stores a record at three levels: the outer class holds a user name, two date strings, integer
 * score fields, int type and pass codes with their own display name and colour strings, and a list
 * of ExamResultBean. Each ExamResultBean holds one question's text, scores, right/wrong code and
 * answer tags, plus a list of OptionsBean, and each OptionsBean holds one entry of that list.
 * Every accessor reads or writes exactly one field, so nothing is computed, validated or kept
 * consistent between fields. Strings and lists start null, ints 0 and booleans false until set.
 */
package com.galbetor.anquanmanager.bean;

import java.util.List;

public class QiyeTestRecordBean {

    /**
     * The fields keep a leading capital, and each setter's parameter has the same spelling, so the
     * setters need this. to reach the field rather than the parameter.
     */
    private String UserName;
    /**
     * BeginDate and SubDate are raw strings that are never parsed, so any format is accepted, and
     * comparing them as text orders them by characters, not by time.
     */
    private String BeginDate;
    private String SubDate;
    /**
     * SubType is an int code, while SubTypeName and SubTypeColor are separate strings that no
     * setter updates, so a caller that changes the code must also set the name and colour.
     */
    private int SubType;
    private String SubTypeName;
    private String SubTypeColor;
    /**
     * TotalScore, PassScore and Score are independent ints with no range check. A record with
     * Score 85, PassScore 60 and IsPass 0 is stored exactly as given, because nothing recomputes
     * IsPass from the scores.
     */
    private int TotalScore;
    private int PassScore;
    private int Score;
    /**
     * IsPass is an int code, not a boolean, and like SubType it sits beside a name and a colour
     * string that have to be set along with it.
     */
    private int IsPass;
    private String IsPassName;
    private String IsPassColor;
    /**
     * This list holds the per-question results. It is null until setExamResult is called, and it
     * may also be empty.
     */
    private List<ExamResultBean> examResult;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public String getSubDate() {
        return SubDate;
    }

    public void setSubDate(String SubDate) {
        this.SubDate = SubDate;
    }

    public int getSubType() {
        return SubType;
    }

    public void setSubType(int SubType) {
        this.SubType = SubType;
    }

    public String getSubTypeName() {
        return SubTypeName;
    }

    public void setSubTypeName(String SubTypeName) {
        this.SubTypeName = SubTypeName;
    }

    public String getSubTypeColor() {
        return SubTypeColor;
    }

    public void setSubTypeColor(String SubTypeColor) {
        this.SubTypeColor = SubTypeColor;
    }

    public int getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(int TotalScore) {
        this.TotalScore = TotalScore;
    }

    public int getPassScore() {
        return PassScore;
    }

    public void setPassScore(int PassScore) {
        this.PassScore = PassScore;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public int getIsPass() {
        return IsPass;
    }

    public void setIsPass(int IsPass) {
        this.IsPass = IsPass;
    }

    public String getIsPassName() {
        return IsPassName;
    }

    public void setIsPassName(String IsPassName) {
        this.IsPassName = IsPassName;
    }

    public String getIsPassColor() {
        return IsPassColor;
    }

    public void setIsPassColor(String IsPassColor) {
        this.IsPassColor = IsPassColor;
    }

    public List<ExamResultBean> getExamResult() {
        return examResult;
    }

    /**
     * Stores the caller's list reference without copying it and accepts null, so later changes to
     * that list show through getExamResult.
     */
    public void setExamResult(List<ExamResultBean> examResult) {
        this.examResult = examResult;
    }

    /**
     * Because this class is static, instances need no enclosing QiyeTestRecordBean and can be
     * built and filled on their own.
     */
    public static class ExamResultBean {

        private String ID;
        private String QuestionDesc;
        private String QuestionAnalysis;
        private String QuestionType;
        private String QuestionTypeName;
        private String QuestionTypeColor;
        /**
         * QuestionScore and UserScore are unchecked ints, and IsRight is an int code stored apart
         * from them, so UserScore 0 together with IsRight 1 is kept as given.
         */
        private int QuestionScore;
        private int UserScore;
        private int IsRight;
        private String IsRightName;
        private String IsRightColor;
        /**
         * UserAnswerTag pairs with RightAnswerTag, which is declared further down. Both are plain
         * strings, and nothing here compares them.
         */
        private String UserAnswerTag;
        /**
         * QuestionPic is a wildcard list, so its elements can only be read as Object and nothing
         * but null can be added through it. A list of a known type has to be built before
         * setQuestionPic is called.
         */
        private List<?> QuestionPic;
        private List<OptionsBean> Options;

        /**
         * Reads RightAnswerTag, whose field is declared below this accessor. Java lets methods use
         * a field declared later in the class.
         */
        public String getRightAnswerTag() {
            return RightAnswerTag;
        }

        /**
         * Assigns without this. because the parameter rightAnswerTag differs in case from the
         * field RightAnswerTag. Giving the parameter the field's exact spelling would turn this
         * line into a self-assignment.
         */
        public void setRightAnswerTag(String rightAnswerTag) {
            RightAnswerTag = rightAnswerTag;
        }

        private  String RightAnswerTag;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getQuestionDesc() {
            return QuestionDesc;
        }

        public void setQuestionDesc(String QuestionDesc) {
            this.QuestionDesc = QuestionDesc;
        }

        public String getQuestionAnalysis() {
            return QuestionAnalysis;
        }

        public void setQuestionAnalysis(String QuestionAnalysis) {
            this.QuestionAnalysis = QuestionAnalysis;
        }

        public String getQuestionType() {
            return QuestionType;
        }

        public void setQuestionType(String QuestionType) {
            this.QuestionType = QuestionType;
        }

        public String getQuestionTypeName() {
            return QuestionTypeName;
        }

        public void setQuestionTypeName(String QuestionTypeName) {
            this.QuestionTypeName = QuestionTypeName;
        }

        public String getQuestionTypeColor() {
            return QuestionTypeColor;
        }

        public void setQuestionTypeColor(String QuestionTypeColor) {
            this.QuestionTypeColor = QuestionTypeColor;
        }

        public int getQuestionScore() {
            return QuestionScore;
        }

        public void setQuestionScore(int QuestionScore) {
            this.QuestionScore = QuestionScore;
        }

        public int getUserScore() {
            return UserScore;
        }

        public void setUserScore(int UserScore) {
            this.UserScore = UserScore;
        }

        public int getIsRight() {
            return IsRight;
        }

        public void setIsRight(int IsRight) {
            this.IsRight = IsRight;
        }

        public String getIsRightName() {
            return IsRightName;
        }

        public void setIsRightName(String IsRightName) {
            this.IsRightName = IsRightName;
        }

        public String getIsRightColor() {
            return IsRightColor;
        }

        public void setIsRightColor(String IsRightColor) {
            this.IsRightColor = IsRightColor;
        }

        public String getUserAnswerTag() {
            return UserAnswerTag;
        }

        public void setUserAnswerTag(String UserAnswerTag) {
            this.UserAnswerTag = UserAnswerTag;
        }

        public List<?> getQuestionPic() {
            return QuestionPic;
        }

        public void setQuestionPic(List<?> QuestionPic) {
            this.QuestionPic = QuestionPic;
        }

        public List<OptionsBean> getOptions() {
            return Options;
        }

        public void setOptions(List<OptionsBean> Options) {
            this.Options = Options;
        }

        /**
         * Holds an ID, a text, a SortIndex, a boolean IsRight, a picture list and its own
         * QuestionType string. That string is not linked to the QuestionType of the enclosing
         * ExamResultBean.
         */
        public static class OptionsBean {

            private String ID;
            private String OptionDesc;
            /**
             * SortIndex is only stored; the Options list is never sorted by it here, so the list
             * order and the SortIndex values can differ.
             */
            private int SortIndex;
            /**
             * IsRight is a boolean here, unlike the int IsRight of ExamResultBean, and two
             * accessor pairs reach it.
             */
            private boolean IsRight;
            private List<?> OptionPic;
            private String QuestionType;

            public String getQuestionType() {
                return QuestionType;
            }

            public void setQuestionType(String QuestionType) {
                this.QuestionType = QuestionType;
            }
            /**
             * isRight and isIsRight both return this one field, and setRight and setIsRight both
             * write it. A JavaBeans introspector reports the pairs as two properties, named right
             * and isRight.
             */
            public boolean isRight() {
                return IsRight;
            }

            public void setRight(boolean right) {
                IsRight = right;
            }



            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getOptionDesc() {
                return OptionDesc;
            }

            public void setOptionDesc(String OptionDesc) {
                this.OptionDesc = OptionDesc;
            }

            public int getSortIndex() {
                return SortIndex;
            }

            public void setSortIndex(int SortIndex) {
                this.SortIndex = SortIndex;
            }

            public boolean isIsRight() {
                return IsRight;
            }

            public void setIsRight(boolean IsRight) {
                this.IsRight = IsRight;
            }

            public List<?> getOptionPic() {
                return OptionPic;
            }

            public void setOptionPic(List<?> OptionPic) {
                this.OptionPic = OptionPic;
            }
        }
    }
}
