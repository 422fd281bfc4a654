package com.alvabex.longvideo.entity.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The long-video messages shared by the LvideoApi responses (albums, episodes, blocks, cells and
 * what they carry), in protobuf nano form. Fields are numbered in the order they stand here.
 */
public interface LvideoCommon {
    public static final class LvSeriesInfo extends MessageNano {
        private static volatile LvSeriesInfo[] _emptyArray;

        public long id;
        public long rank;
        public String tab;
        public long albumId;

        public static LvSeriesInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LvSeriesInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LvSeriesInfo() {
            clear();
        }

        public LvSeriesInfo clear() {
            id = 0L;
            rank = 0L;
            tab = "";
            albumId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (rank != 0L) {
                output.writeInt64(2, rank);
            }
            if (!tab.equals("")) {
                output.writeString(3, tab);
            }
            if (albumId != 0L) {
                output.writeInt64(4, albumId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (rank != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, rank);
            }
            if (!tab.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, tab);
            }
            if (albumId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, albumId);
            }
            return size;
        }

        @Override
        public LvSeriesInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        id = input.readInt64();
                        break;
                    case 16:
                        rank = input.readInt64();
                        break;
                    case 26:
                        tab = input.readString();
                        break;
                    case 32:
                        albumId = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static LvSeriesInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LvSeriesInfo(), data);
        }

        public static LvSeriesInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LvSeriesInfo().mergeFrom(input);
        }
    }

    public static final class SeparatorCell extends MessageNano {
        private static volatile SeparatorCell[] _emptyArray;

        public int height;
        public String color;

        public static SeparatorCell[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SeparatorCell[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SeparatorCell() {
            clear();
        }

        public SeparatorCell clear() {
            height = 0;
            color = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (height != 0) {
                output.writeInt32(1, height);
            }
            if (!color.equals("")) {
                output.writeString(2, color);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (height != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, height);
            }
            if (!color.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, color);
            }
            return size;
        }

        @Override
        public SeparatorCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        height = input.readInt32();
                        break;
                    case 18:
                        color = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SeparatorCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SeparatorCell(), data);
        }

        public static SeparatorCell parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SeparatorCell().mergeFrom(input);
        }
    }

    public static final class VipInfo extends MessageNano {
        private static volatile VipInfo[] _emptyArray;

        public long vipId;
        public String vipName;
        public long effectiveTime;
        public long expirationTime;
        public boolean autoPay;
        public String vipEnName;

        public static VipInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VipInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VipInfo() {
            clear();
        }

        public VipInfo clear() {
            vipId = 0L;
            vipName = "";
            effectiveTime = 0L;
            expirationTime = 0L;
            autoPay = false;
            vipEnName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (vipId != 0L) {
                output.writeInt64(1, vipId);
            }
            if (!vipName.equals("")) {
                output.writeString(2, vipName);
            }
            if (effectiveTime != 0L) {
                output.writeInt64(3, effectiveTime);
            }
            if (expirationTime != 0L) {
                output.writeInt64(4, expirationTime);
            }
            if (autoPay) {
                output.writeBool(5, autoPay);
            }
            if (!vipEnName.equals("")) {
                output.writeString(6, vipEnName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (vipId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, vipId);
            }
            if (!vipName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, vipName);
            }
            if (effectiveTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, effectiveTime);
            }
            if (expirationTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, expirationTime);
            }
            if (autoPay) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, autoPay);
            }
            if (!vipEnName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, vipEnName);
            }
            return size;
        }

        @Override
        public VipInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        vipId = input.readInt64();
                        break;
                    case 18:
                        vipName = input.readString();
                        break;
                    case 24:
                        effectiveTime = input.readInt64();
                        break;
                    case 32:
                        expirationTime = input.readInt64();
                        break;
                    case 40:
                        autoPay = input.readBool();
                        break;
                    case 50:
                        vipEnName = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VipInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VipInfo(), data);
        }

        public static VipInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VipInfo().mergeFrom(input);
        }
    }

    public static final class ChildChoiceCell extends MessageNano {
        private static volatile ChildChoiceCell[] _emptyArray;

        public ChildChoice[] gender;
        public ChildChoice[] age;

        public static ChildChoiceCell[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChildChoiceCell[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChildChoiceCell() {
            clear();
        }

        public ChildChoiceCell clear() {
            gender = ChildChoice.emptyArray();
            age = ChildChoice.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gender != null && gender.length > 0) {
                for (int i = 0; i < gender.length; i++) {
                    if (gender[i] != null) {
                        output.writeMessage(1, gender[i]);
                    }
                }
            }
            if (age != null && age.length > 0) {
                for (int i = 0; i < age.length; i++) {
                    if (age[i] != null) {
                        output.writeMessage(2, age[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gender != null && gender.length > 0) {
                for (int i = 0; i < gender.length; i++) {
                    if (gender[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, gender[i]);
                    }
                }
            }
            if (age != null && age.length > 0) {
                for (int i = 0; i < age.length; i++) {
                    if (age[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, age[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public ChildChoiceCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = gender == null ? 0 : gender.length;
                        ChildChoice[] newArray = new ChildChoice[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(gender, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ChildChoice();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ChildChoice();
                        input.readMessage(newArray[i]);
                        gender = newArray;
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = age == null ? 0 : age.length;
                        ChildChoice[] newArray = new ChildChoice[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(age, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ChildChoice();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ChildChoice();
                        input.readMessage(newArray[i]);
                        age = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ChildChoiceCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChildChoiceCell(), data);
        }

        public static ChildChoiceCell parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChildChoiceCell().mergeFrom(input);
        }
    }

    public static final class Block extends MessageNano {
        private static volatile Block[] _emptyArray;

        public long id;
        public String name;
        public String title;
        public int type;
        public int style;
        public long displayControl;
        public LvideoCellList[] cellsList;
        public LvideoCell[] cells;
        public long offset;
        public BlockAction[] actionList;
        public boolean isHidden;
        public int showNum;
        public ImageUrl[] bgImage;
        public String logPb;
        public LvSeriesInfo[] seriesList;
        public Intro intro;

        public static Block[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Block[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Block() {
            clear();
        }

        public Block clear() {
            id = 0L;
            name = "";
            title = "";
            type = 0;
            style = 0;
            displayControl = 0L;
            cellsList = LvideoCellList.emptyArray();
            cells = LvideoCell.emptyArray();
            offset = 0L;
            actionList = BlockAction.emptyArray();
            isHidden = false;
            showNum = 0;
            bgImage = ImageUrl.emptyArray();
            logPb = "";
            seriesList = LvSeriesInfo.emptyArray();
            intro = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (!title.equals("")) {
                output.writeString(3, title);
            }
            if (type != 0) {
                output.writeInt32(4, type);
            }
            if (style != 0) {
                output.writeInt32(5, style);
            }
            if (displayControl != 0L) {
                output.writeInt64(6, displayControl);
            }
            if (cellsList != null && cellsList.length > 0) {
                for (int i = 0; i < cellsList.length; i++) {
                    if (cellsList[i] != null) {
                        output.writeMessage(7, cellsList[i]);
                    }
                }
            }
            if (cells != null && cells.length > 0) {
                for (int i = 0; i < cells.length; i++) {
                    if (cells[i] != null) {
                        output.writeMessage(8, cells[i]);
                    }
                }
            }
            if (offset != 0L) {
                output.writeInt64(9, offset);
            }
            if (actionList != null && actionList.length > 0) {
                for (int i = 0; i < actionList.length; i++) {
                    if (actionList[i] != null) {
                        output.writeMessage(10, actionList[i]);
                    }
                }
            }
            if (isHidden) {
                output.writeBool(11, isHidden);
            }
            if (showNum != 0) {
                output.writeInt32(12, showNum);
            }
            if (bgImage != null && bgImage.length > 0) {
                for (int i = 0; i < bgImage.length; i++) {
                    if (bgImage[i] != null) {
                        output.writeMessage(13, bgImage[i]);
                    }
                }
            }
            if (!logPb.equals("")) {
                output.writeString(14, logPb);
            }
            if (seriesList != null && seriesList.length > 0) {
                for (int i = 0; i < seriesList.length; i++) {
                    if (seriesList[i] != null) {
                        output.writeMessage(15, seriesList[i]);
                    }
                }
            }
            if (intro != null) {
                output.writeMessage(16, intro);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, title);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, type);
            }
            if (style != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, style);
            }
            if (displayControl != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, displayControl);
            }
            if (cellsList != null && cellsList.length > 0) {
                for (int i = 0; i < cellsList.length; i++) {
                    if (cellsList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, cellsList[i]);
                    }
                }
            }
            if (cells != null && cells.length > 0) {
                for (int i = 0; i < cells.length; i++) {
                    if (cells[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, cells[i]);
                    }
                }
            }
            if (offset != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, offset);
            }
            if (actionList != null && actionList.length > 0) {
                for (int i = 0; i < actionList.length; i++) {
                    if (actionList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(10, actionList[i]);
                    }
                }
            }
            if (isHidden) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, isHidden);
            }
            if (showNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, showNum);
            }
            if (bgImage != null && bgImage.length > 0) {
                for (int i = 0; i < bgImage.length; i++) {
                    if (bgImage[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(13, bgImage[i]);
                    }
                }
            }
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, logPb);
            }
            if (seriesList != null && seriesList.length > 0) {
                for (int i = 0; i < seriesList.length; i++) {
                    if (seriesList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(15, seriesList[i]);
                    }
                }
            }
            if (intro != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, intro);
            }
            return size;
        }

        @Override
        public Block mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        id = input.readInt64();
                        break;
                    case 18:
                        name = input.readString();
                        break;
                    case 26:
                        title = input.readString();
                        break;
                    case 32:
                        type = input.readInt32();
                        break;
                    case 40:
                        style = input.readInt32();
                        break;
                    case 48:
                        displayControl = input.readInt64();
                        break;
                    case 58: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int i = cellsList == null ? 0 : cellsList.length;
                        LvideoCellList[] newArray = new LvideoCellList[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(cellsList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new LvideoCellList();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new LvideoCellList();
                        input.readMessage(newArray[i]);
                        cellsList = newArray;
                        break;
                    }
                    case 66: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = cells == null ? 0 : cells.length;
                        LvideoCell[] newArray = new LvideoCell[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(cells, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new LvideoCell();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new LvideoCell();
                        input.readMessage(newArray[i]);
                        cells = newArray;
                        break;
                    }
                    case 72:
                        offset = input.readInt64();
                        break;
                    case 82: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        int i = actionList == null ? 0 : actionList.length;
                        BlockAction[] newArray = new BlockAction[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(actionList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new BlockAction();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new BlockAction();
                        input.readMessage(newArray[i]);
                        actionList = newArray;
                        break;
                    }
                    case 88:
                        isHidden = input.readBool();
                        break;
                    case 96:
                        showNum = input.readInt32();
                        break;
                    case 106: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
                        int i = bgImage == null ? 0 : bgImage.length;
                        ImageUrl[] newArray = new ImageUrl[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(bgImage, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ImageUrl();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ImageUrl();
                        input.readMessage(newArray[i]);
                        bgImage = newArray;
                        break;
                    }
                    case 114:
                        logPb = input.readString();
                        break;
                    case 122: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
                        int i = seriesList == null ? 0 : seriesList.length;
                        LvSeriesInfo[] newArray = new LvSeriesInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(seriesList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new LvSeriesInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new LvSeriesInfo();
                        input.readMessage(newArray[i]);
                        seriesList = newArray;
                        break;
                    }
                    case 130:
                        if (intro == null) {
                            intro = new Intro();
                        }
                        input.readMessage(intro);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Block parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Block(), data);
        }

        public static Block parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Block().mergeFrom(input);
        }
    }

    public static final class Episode extends MessageNano {
        private static volatile Episode[] _emptyArray;

        public String playForbiddenDesc;
        public String playForbiddenDescSub;
        public long playForbiddenReason;
        public long episodeId;
        public long albumId;
        public int rank;
        public String seqOld;
        public int seq;
        public int seqType;
        public String title;
        public String subTitle;
        public String name;
        public String intro;
        public VideoInfo videoInfo;
        public ImageUrl[] coverList;
        public String shareUrl;
        public long danmakuCount;
        public int groupSource;
        public String logPb;
        public long playCount;
        public long attribute;
        public int episodeType;
        public long parentEpisodeId;
        public String bottomLabel;
        public long displayFlag;
        public long interactionControl;
        public int logoType;
        public long diggCount;
        public long interactionStatus;
        public AdCell[] adCellList;
        public AdCell[] beforeAdCellList;
        public Material[] materialList;
        public String openUrl;
        public String[] tagList;
        public CelebrityInfo[] actorList;
        public CelebrityInfo[] celebrityList;
        public String extra;
        public Common.UserInfo userInfo;
        public long historyDuration;
        public TvUIConfig tipUiConfig;
        public Tip[] tipList;
        public int vipPlayControl;
        public Label label;
        public String playButtonText;
        public EpisodeExtraInfo episodeExtraInfo;
        public AdControl adControl;
        public long followPlayFlag;
        public String followPlayDesc;
        public CacheControl cacheControl;
        public ImageUrl radicalCover;
        public Icon[] iconList;
        public QihaoControl qihaoControl;
        public long commentCount;
        public VipControl vipControl;
        public RecommendReason feedRecommendReason;
        public String rawData;

        public static Episode[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Episode[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Episode() {
            clear();
        }

        public Episode clear() {
            playForbiddenDesc = "";
            playForbiddenDescSub = "";
            playForbiddenReason = 0L;
            episodeId = 0L;
            albumId = 0L;
            rank = 0;
            seqOld = "";
            seq = 0;
            seqType = 0;
            title = "";
            subTitle = "";
            name = "";
            intro = "";
            videoInfo = null;
            coverList = ImageUrl.emptyArray();
            shareUrl = "";
            danmakuCount = 0L;
            groupSource = 0;
            logPb = "";
            playCount = 0L;
            attribute = 0L;
            episodeType = 0;
            parentEpisodeId = 0L;
            bottomLabel = "";
            displayFlag = 0L;
            interactionControl = 0L;
            logoType = 0;
            diggCount = 0L;
            interactionStatus = 0L;
            adCellList = AdCell.emptyArray();
            beforeAdCellList = AdCell.emptyArray();
            materialList = Material.emptyArray();
            openUrl = "";
            tagList = WireFormatNano.EMPTY_STRING_ARRAY;
            actorList = CelebrityInfo.emptyArray();
            celebrityList = CelebrityInfo.emptyArray();
            extra = "";
            userInfo = null;
            historyDuration = 0L;
            tipUiConfig = null;
            tipList = Tip.emptyArray();
            vipPlayControl = 0;
            label = null;
            playButtonText = "";
            episodeExtraInfo = null;
            adControl = null;
            followPlayFlag = 0L;
            followPlayDesc = "";
            cacheControl = null;
            radicalCover = null;
            iconList = Icon.emptyArray();
            qihaoControl = null;
            commentCount = 0L;
            vipControl = null;
            feedRecommendReason = null;
            rawData = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!playForbiddenDesc.equals("")) {
                output.writeString(1, playForbiddenDesc);
            }
            if (!playForbiddenDescSub.equals("")) {
                output.writeString(2, playForbiddenDescSub);
            }
            if (playForbiddenReason != 0L) {
                output.writeInt64(3, playForbiddenReason);
            }
            if (episodeId != 0L) {
                output.writeInt64(4, episodeId);
            }
            if (albumId != 0L) {
                output.writeInt64(5, albumId);
            }
            if (rank != 0) {
                output.writeInt32(6, rank);
            }
            if (!seqOld.equals("")) {
                output.writeString(7, seqOld);
            }
            if (seq != 0) {
                output.writeInt32(8, seq);
            }
            if (seqType != 0) {
                output.writeInt32(9, seqType);
            }
            if (!title.equals("")) {
                output.writeString(10, title);
            }
            if (!subTitle.equals("")) {
                output.writeString(11, subTitle);
            }
            if (!name.equals("")) {
                output.writeString(12, name);
            }
            if (!intro.equals("")) {
                output.writeString(13, intro);
            }
            if (videoInfo != null) {
                output.writeMessage(14, videoInfo);
            }
            if (coverList != null && coverList.length > 0) {
                for (int i = 0; i < coverList.length; i++) {
                    if (coverList[i] != null) {
                        output.writeMessage(15, coverList[i]);
                    }
                }
            }
            if (!shareUrl.equals("")) {
                output.writeString(16, shareUrl);
            }
            if (danmakuCount != 0L) {
                output.writeInt64(17, danmakuCount);
            }
            if (groupSource != 0) {
                output.writeInt32(18, groupSource);
            }
            if (!logPb.equals("")) {
                output.writeString(19, logPb);
            }
            if (playCount != 0L) {
                output.writeInt64(20, playCount);
            }
            if (attribute != 0L) {
                output.writeInt64(21, attribute);
            }
            if (episodeType != 0) {
                output.writeInt32(22, episodeType);
            }
            if (parentEpisodeId != 0L) {
                output.writeInt64(23, parentEpisodeId);
            }
            if (!bottomLabel.equals("")) {
                output.writeString(24, bottomLabel);
            }
            if (displayFlag != 0L) {
                output.writeInt64(25, displayFlag);
            }
            if (interactionControl != 0L) {
                output.writeInt64(26, interactionControl);
            }
            if (logoType != 0) {
                output.writeInt32(27, logoType);
            }
            if (diggCount != 0L) {
                output.writeInt64(28, diggCount);
            }
            if (interactionStatus != 0L) {
                output.writeInt64(29, interactionStatus);
            }
            if (adCellList != null && adCellList.length > 0) {
                for (int i = 0; i < adCellList.length; i++) {
                    if (adCellList[i] != null) {
                        output.writeMessage(30, adCellList[i]);
                    }
                }
            }
            if (beforeAdCellList != null && beforeAdCellList.length > 0) {
                for (int i = 0; i < beforeAdCellList.length; i++) {
                    if (beforeAdCellList[i] != null) {
                        output.writeMessage(31, beforeAdCellList[i]);
                    }
                }
            }
            if (materialList != null && materialList.length > 0) {
                for (int i = 0; i < materialList.length; i++) {
                    if (materialList[i] != null) {
                        output.writeMessage(32, materialList[i]);
                    }
                }
            }
            if (!openUrl.equals("")) {
                output.writeString(33, openUrl);
            }
            if (tagList != null && tagList.length > 0) {
                for (int i = 0; i < tagList.length; i++) {
                    if (tagList[i] != null) {
                        output.writeString(34, tagList[i]);
                    }
                }
            }
            if (actorList != null && actorList.length > 0) {
                for (int i = 0; i < actorList.length; i++) {
                    if (actorList[i] != null) {
                        output.writeMessage(35, actorList[i]);
                    }
                }
            }
            if (celebrityList != null && celebrityList.length > 0) {
                for (int i = 0; i < celebrityList.length; i++) {
                    if (celebrityList[i] != null) {
                        output.writeMessage(36, celebrityList[i]);
                    }
                }
            }
            if (!extra.equals("")) {
                output.writeString(37, extra);
            }
            if (userInfo != null) {
                output.writeMessage(38, userInfo);
            }
            if (historyDuration != 0L) {
                output.writeInt64(39, historyDuration);
            }
            if (tipUiConfig != null) {
                output.writeMessage(40, tipUiConfig);
            }
            if (tipList != null && tipList.length > 0) {
                for (int i = 0; i < tipList.length; i++) {
                    if (tipList[i] != null) {
                        output.writeMessage(41, tipList[i]);
                    }
                }
            }
            if (vipPlayControl != 0) {
                output.writeInt32(42, vipPlayControl);
            }
            if (label != null) {
                output.writeMessage(43, label);
            }
            if (!playButtonText.equals("")) {
                output.writeString(44, playButtonText);
            }
            if (episodeExtraInfo != null) {
                output.writeMessage(45, episodeExtraInfo);
            }
            if (adControl != null) {
                output.writeMessage(46, adControl);
            }
            if (followPlayFlag != 0L) {
                output.writeInt64(47, followPlayFlag);
            }
            if (!followPlayDesc.equals("")) {
                output.writeString(48, followPlayDesc);
            }
            if (cacheControl != null) {
                output.writeMessage(49, cacheControl);
            }
            if (radicalCover != null) {
                output.writeMessage(50, radicalCover);
            }
            if (iconList != null && iconList.length > 0) {
                for (int i = 0; i < iconList.length; i++) {
                    if (iconList[i] != null) {
                        output.writeMessage(51, iconList[i]);
                    }
                }
            }
            if (qihaoControl != null) {
                output.writeMessage(52, qihaoControl);
            }
            if (commentCount != 0L) {
                output.writeInt64(53, commentCount);
            }
            if (vipControl != null) {
                output.writeMessage(54, vipControl);
            }
            if (feedRecommendReason != null) {
                output.writeMessage(55, feedRecommendReason);
            }
            if (!rawData.equals("")) {
                output.writeString(56, rawData);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!playForbiddenDesc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, playForbiddenDesc);
            }
            if (!playForbiddenDescSub.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, playForbiddenDescSub);
            }
            if (playForbiddenReason != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, playForbiddenReason);
            }
            if (episodeId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, episodeId);
            }
            if (albumId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, albumId);
            }
            if (rank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, rank);
            }
            if (!seqOld.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, seqOld);
            }
            if (seq != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, seq);
            }
            if (seqType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, seqType);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, title);
            }
            if (!subTitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, subTitle);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, name);
            }
            if (!intro.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, intro);
            }
            if (videoInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, videoInfo);
            }
            if (coverList != null && coverList.length > 0) {
                for (int i = 0; i < coverList.length; i++) {
                    if (coverList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(15, coverList[i]);
                    }
                }
            }
            if (!shareUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, shareUrl);
            }
            if (danmakuCount != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, danmakuCount);
            }
            if (groupSource != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, groupSource);
            }
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, logPb);
            }
            if (playCount != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(20, playCount);
            }
            if (attribute != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(21, attribute);
            }
            if (episodeType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(22, episodeType);
            }
            if (parentEpisodeId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(23, parentEpisodeId);
            }
            if (!bottomLabel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(24, bottomLabel);
            }
            if (displayFlag != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(25, displayFlag);
            }
            if (interactionControl != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(26, interactionControl);
            }
            if (logoType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(27, logoType);
            }
            if (diggCount != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(28, diggCount);
            }
            if (interactionStatus != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(29, interactionStatus);
            }
            if (adCellList != null && adCellList.length > 0) {
                for (int i = 0; i < adCellList.length; i++) {
                    if (adCellList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(30, adCellList[i]);
                    }
                }
            }
            if (beforeAdCellList != null && beforeAdCellList.length > 0) {
                for (int i = 0; i < beforeAdCellList.length; i++) {
                    if (beforeAdCellList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(31, beforeAdCellList[i]);
                    }
                }
            }
            if (materialList != null && materialList.length > 0) {
                for (int i = 0; i < materialList.length; i++) {
                    if (materialList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(32, materialList[i]);
                    }
                }
            }
            if (!openUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(33, openUrl);
            }
            if (tagList != null && tagList.length > 0) {
                for (int i = 0; i < tagList.length; i++) {
                    if (tagList[i] != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(34, tagList[i]);
                    }
                }
            }
            if (actorList != null && actorList.length > 0) {
                for (int i = 0; i < actorList.length; i++) {
                    if (actorList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(35, actorList[i]);
                    }
                }
            }
            if (celebrityList != null && celebrityList.length > 0) {
                for (int i = 0; i < celebrityList.length; i++) {
                    if (celebrityList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(36, celebrityList[i]);
                    }
                }
            }
            if (!extra.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(37, extra);
            }
            if (userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(38, userInfo);
            }
            if (historyDuration != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(39, historyDuration);
            }
            if (tipUiConfig != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(40, tipUiConfig);
            }
            if (tipList != null && tipList.length > 0) {
                for (int i = 0; i < tipList.length; i++) {
                    if (tipList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(41, tipList[i]);
                    }
                }
            }
            if (vipPlayControl != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(42, vipPlayControl);
            }
            if (label != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(43, label);
            }
            if (!playButtonText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(44, playButtonText);
            }
            if (episodeExtraInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(45, episodeExtraInfo);
            }
            if (adControl != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(46, adControl);
            }
            if (followPlayFlag != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(47, followPlayFlag);
            }
            if (!followPlayDesc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(48, followPlayDesc);
            }
            if (cacheControl != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(49, cacheControl);
            }
            if (radicalCover != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(50, radicalCover);
            }
            if (iconList != null && iconList.length > 0) {
                for (int i = 0; i < iconList.length; i++) {
                    if (iconList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(51, iconList[i]);
                    }
                }
            }
            if (qihaoControl != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(52, qihaoControl);
            }
            if (commentCount != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(53, commentCount);
            }
            if (vipControl != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(54, vipControl);
            }
            if (feedRecommendReason != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(55, feedRecommendReason);
            }
            if (!rawData.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(56, rawData);
            }
            return size;
        }

        @Override
        public Episode mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        playForbiddenDesc = input.readString();
                        break;
                    case 18:
                        playForbiddenDescSub = input.readString();
                        break;
                    case 24:
                        playForbiddenReason = input.readInt64();
                        break;
                    case 32:
                        episodeId = input.readInt64();
                        break;
                    case 40:
                        albumId = input.readInt64();
                        break;
                    case 48:
                        rank = input.readInt32();
                        break;
                    case 58:
                        seqOld = input.readString();
                        break;
                    case 64:
                        seq = input.readInt32();
                        break;
                    case 72:
                        seqType = input.readInt32();
                        break;
                    case 82:
                        title = input.readString();
                        break;
                    case 90:
                        subTitle = input.readString();
                        break;
                    case 98:
                        name = input.readString();
                        break;
                    case 106:
                        intro = input.readString();
                        break;
                    case 114:
                        if (videoInfo == null) {
                            videoInfo = new VideoInfo();
                        }
                        input.readMessage(videoInfo);
                        break;
                    case 122: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
                        int i = coverList == null ? 0 : coverList.length;
                        ImageUrl[] newArray = new ImageUrl[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(coverList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ImageUrl();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ImageUrl();
                        input.readMessage(newArray[i]);
                        coverList = newArray;
                        break;
                    }
                    case 130:
                        shareUrl = input.readString();
                        break;
                    case 136:
                        danmakuCount = input.readInt64();
                        break;
                    case 144:
                        groupSource = input.readInt32();
                        break;
                    case 154:
                        logPb = input.readString();
                        break;
                    case 160:
                        playCount = input.readInt64();
                        break;
                    case 168:
                        attribute = input.readInt64();
                        break;
                    case 176:
                        episodeType = input.readInt32();
                        break;
                    case 184:
                        parentEpisodeId = input.readInt64();
                        break;
                    case 194:
                        bottomLabel = input.readString();
                        break;
                    case 200:
                        displayFlag = input.readInt64();
                        break;
                    case 208:
                        interactionControl = input.readInt64();
                        break;
                    case 216:
                        logoType = input.readInt32();
                        break;
                    case 224:
                        diggCount = input.readInt64();
                        break;
                    case 232:
                        interactionStatus = input.readInt64();
                        break;
                    case 242: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 242);
                        int i = adCellList == null ? 0 : adCellList.length;
                        AdCell[] newArray = new AdCell[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(adCellList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AdCell();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AdCell();
                        input.readMessage(newArray[i]);
                        adCellList = newArray;
                        break;
                    }
                    case 250: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 250);
                        int i = beforeAdCellList == null ? 0 : beforeAdCellList.length;
                        AdCell[] newArray = new AdCell[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(beforeAdCellList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AdCell();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AdCell();
                        input.readMessage(newArray[i]);
                        beforeAdCellList = newArray;
                        break;
                    }
                    case 258: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 258);
                        int i = materialList == null ? 0 : materialList.length;
                        Material[] newArray = new Material[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(materialList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Material();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Material();
                        input.readMessage(newArray[i]);
                        materialList = newArray;
                        break;
                    }
                    case 266:
                        openUrl = input.readString();
                        break;
                    case 274: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 274);
                        int i = tagList == null ? 0 : tagList.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tagList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        tagList = newArray;
                        break;
                    }
                    case 282: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 282);
                        int i = actorList == null ? 0 : actorList.length;
                        CelebrityInfo[] newArray = new CelebrityInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(actorList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CelebrityInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CelebrityInfo();
                        input.readMessage(newArray[i]);
                        actorList = newArray;
                        break;
                    }
                    case 290: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 290);
                        int i = celebrityList == null ? 0 : celebrityList.length;
                        CelebrityInfo[] newArray = new CelebrityInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(celebrityList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CelebrityInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CelebrityInfo();
                        input.readMessage(newArray[i]);
                        celebrityList = newArray;
                        break;
                    }
                    case 298:
                        extra = input.readString();
                        break;
                    case 306:
                        if (userInfo == null) {
                            userInfo = new Common.UserInfo();
                        }
                        input.readMessage(userInfo);
                        break;
                    case 312:
                        historyDuration = input.readInt64();
                        break;
                    case 322:
                        if (tipUiConfig == null) {
                            tipUiConfig = new TvUIConfig();
                        }
                        input.readMessage(tipUiConfig);
                        break;
                    case 330: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 330);
                        int i = tipList == null ? 0 : tipList.length;
                        Tip[] newArray = new Tip[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tipList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Tip();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Tip();
                        input.readMessage(newArray[i]);
                        tipList = newArray;
                        break;
                    }
                    case 336:
                        vipPlayControl = input.readInt32();
                        break;
                    case 346:
                        if (label == null) {
                            label = new Label();
                        }
                        input.readMessage(label);
                        break;
                    case 354:
                        playButtonText = input.readString();
                        break;
                    case 362:
                        if (episodeExtraInfo == null) {
                            episodeExtraInfo = new EpisodeExtraInfo();
                        }
                        input.readMessage(episodeExtraInfo);
                        break;
                    case 370:
                        if (adControl == null) {
                            adControl = new AdControl();
                        }
                        input.readMessage(adControl);
                        break;
                    case 376:
                        followPlayFlag = input.readInt64();
                        break;
                    case 386:
                        followPlayDesc = input.readString();
                        break;
                    case 394:
                        if (cacheControl == null) {
                            cacheControl = new CacheControl();
                        }
                        input.readMessage(cacheControl);
                        break;
                    case 402:
                        if (radicalCover == null) {
                            radicalCover = new ImageUrl();
                        }
                        input.readMessage(radicalCover);
                        break;
                    case 410: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 410);
                        int i = iconList == null ? 0 : iconList.length;
                        Icon[] newArray = new Icon[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(iconList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Icon();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Icon();
                        input.readMessage(newArray[i]);
                        iconList = newArray;
                        break;
                    }
                    case 418:
                        if (qihaoControl == null) {
                            qihaoControl = new QihaoControl();
                        }
                        input.readMessage(qihaoControl);
                        break;
                    case 424:
                        commentCount = input.readInt64();
                        break;
                    case 434:
                        if (vipControl == null) {
                            vipControl = new VipControl();
                        }
                        input.readMessage(vipControl);
                        break;
                    case 442:
                        if (feedRecommendReason == null) {
                            feedRecommendReason = new RecommendReason();
                        }
                        input.readMessage(feedRecommendReason);
                        break;
                    case 450:
                        rawData = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Episode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Episode(), data);
        }

        public static Episode parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Episode().mergeFrom(input);
        }
    }

    public static final class TextDiagram extends MessageNano {
        private static volatile TextDiagram[] _emptyArray;

        public long textId;
        public String title;
        public String subTitle;
        public ImageUrl imageUrl;
        public ImageUrl topLeftIcon;
        public String schema;
        public String plainText;

        public static TextDiagram[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TextDiagram[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TextDiagram() {
            clear();
        }

        public TextDiagram clear() {
            textId = 0L;
            title = "";
            subTitle = "";
            imageUrl = null;
            topLeftIcon = null;
            schema = "";
            plainText = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (textId != 0L) {
                output.writeInt64(1, textId);
            }
            if (!title.equals("")) {
                output.writeString(2, title);
            }
            if (!subTitle.equals("")) {
                output.writeString(3, subTitle);
            }
            if (imageUrl != null) {
                output.writeMessage(4, imageUrl);
            }
            if (topLeftIcon != null) {
                output.writeMessage(5, topLeftIcon);
            }
            if (!schema.equals("")) {
                output.writeString(6, schema);
            }
            if (!plainText.equals("")) {
                output.writeString(7, plainText);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (textId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, textId);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if (!subTitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, subTitle);
            }
            if (imageUrl != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, imageUrl);
            }
            if (topLeftIcon != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, topLeftIcon);
            }
            if (!schema.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, schema);
            }
            if (!plainText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, plainText);
            }
            return size;
        }

        @Override
        public TextDiagram mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        textId = input.readInt64();
                        break;
                    case 18:
                        title = input.readString();
                        break;
                    case 26:
                        subTitle = input.readString();
                        break;
                    case 34:
                        if (imageUrl == null) {
                            imageUrl = new ImageUrl();
                        }
                        input.readMessage(imageUrl);
                        break;
                    case 42:
                        if (topLeftIcon == null) {
                            topLeftIcon = new ImageUrl();
                        }
                        input.readMessage(topLeftIcon);
                        break;
                    case 50:
                        schema = input.readString();
                        break;
                    case 58:
                        plainText = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static TextDiagram parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TextDiagram(), data);
        }

        public static TextDiagram parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TextDiagram().mergeFrom(input);
        }
    }

    public static final class AdScene extends MessageNano {
        private static volatile AdScene[] _emptyArray;

        public boolean open;
        public int adType;
        public int skipAdType;
        public AdInfo[] adInfoList;
        public long[] insertTimeList;

        public static AdScene[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdScene[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AdScene() {
            clear();
        }

        public AdScene clear() {
            open = false;
            adType = 0;
            skipAdType = 0;
            adInfoList = AdInfo.emptyArray();
            insertTimeList = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (open) {
                output.writeBool(1, open);
            }
            if (adType != 0) {
                output.writeInt32(2, adType);
            }
            if (skipAdType != 0) {
                output.writeInt32(3, skipAdType);
            }
            if (adInfoList != null && adInfoList.length > 0) {
                for (int i = 0; i < adInfoList.length; i++) {
                    if (adInfoList[i] != null) {
                        output.writeMessage(4, adInfoList[i]);
                    }
                }
            }
            if (insertTimeList != null && insertTimeList.length > 0) {
                for (int i = 0; i < insertTimeList.length; i++) {
                    output.writeInt64(5, insertTimeList[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (open) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, open);
            }
            if (adType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, adType);
            }
            if (skipAdType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, skipAdType);
            }
            if (adInfoList != null && adInfoList.length > 0) {
                for (int i = 0; i < adInfoList.length; i++) {
                    if (adInfoList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, adInfoList[i]);
                    }
                }
            }
            if (insertTimeList != null && insertTimeList.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < insertTimeList.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(insertTimeList[i]);
                }
                size += dataSize + CodedOutputByteBufferNano.computeTagSize(5) * insertTimeList.length;
            }
            return size;
        }

        @Override
        public AdScene mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        open = input.readBool();
                        break;
                    case 16:
                        adType = input.readInt32();
                        break;
                    case 24:
                        skipAdType = input.readInt32();
                        break;
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = adInfoList == null ? 0 : adInfoList.length;
                        AdInfo[] newArray = new AdInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(adInfoList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AdInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AdInfo();
                        input.readMessage(newArray[i]);
                        adInfoList = newArray;
                        break;
                    }
                    case 40: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                        int i = insertTimeList == null ? 0 : insertTimeList.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(insertTimeList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        insertTimeList = newArray;
                        break;
                    }
                    case 42: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            count++;
                        }
                        input.rewindToPosition(startPos);
                        int i = insertTimeList == null ? 0 : insertTimeList.length;
                        long[] newArray = new long[i + count];
                        if (i != 0) {
                            System.arraycopy(insertTimeList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        insertTimeList = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AdScene parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdScene(), data);
        }

        public static AdScene parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AdScene().mergeFrom(input);
        }
    }

    public static final class Property extends MessageNano {
        private static volatile Property[] _emptyArray;

        public long propertyId;
        public int propertyStatus;
        public long effectiveTime;
        public long expirationTime;
        public String targetName;
        public long startTime;
        public long endTime;
        public long offset;
        public int propertyType;
        public String openUrl;

        public static Property[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Property[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Property() {
            clear();
        }

        public Property clear() {
            propertyId = 0L;
            propertyStatus = 0;
            effectiveTime = 0L;
            expirationTime = 0L;
            targetName = "";
            startTime = 0L;
            endTime = 0L;
            offset = 0L;
            propertyType = 0;
            openUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (propertyId != 0L) {
                output.writeInt64(1, propertyId);
            }
            if (propertyStatus != 0) {
                output.writeInt32(2, propertyStatus);
            }
            if (effectiveTime != 0L) {
                output.writeInt64(3, effectiveTime);
            }
            if (expirationTime != 0L) {
                output.writeInt64(4, expirationTime);
            }
            if (!targetName.equals("")) {
                output.writeString(5, targetName);
            }
            if (startTime != 0L) {
                output.writeInt64(6, startTime);
            }
            if (endTime != 0L) {
                output.writeInt64(7, endTime);
            }
            if (offset != 0L) {
                output.writeInt64(8, offset);
            }
            if (propertyType != 0) {
                output.writeInt32(9, propertyType);
            }
            if (!openUrl.equals("")) {
                output.writeString(10, openUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (propertyId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, propertyId);
            }
            if (propertyStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, propertyStatus);
            }
            if (effectiveTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, effectiveTime);
            }
            if (expirationTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, expirationTime);
            }
            if (!targetName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, targetName);
            }
            if (startTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, startTime);
            }
            if (endTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, endTime);
            }
            if (offset != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, offset);
            }
            if (propertyType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, propertyType);
            }
            if (!openUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, openUrl);
            }
            return size;
        }

        @Override
        public Property mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        propertyId = input.readInt64();
                        break;
                    case 16:
                        propertyStatus = input.readInt32();
                        break;
                    case 24:
                        effectiveTime = input.readInt64();
                        break;
                    case 32:
                        expirationTime = input.readInt64();
                        break;
                    case 42:
                        targetName = input.readString();
                        break;
                    case 48:
                        startTime = input.readInt64();
                        break;
                    case 56:
                        endTime = input.readInt64();
                        break;
                    case 64:
                        offset = input.readInt64();
                        break;
                    case 72:
                        propertyType = input.readInt32();
                        break;
                    case 82:
                        openUrl = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Property parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Property(), data);
        }

        public static Property parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Property().mergeFrom(input);
        }
    }

    public static final class HelpTagInfo extends MessageNano {
        private static volatile HelpTagInfo[] _emptyArray;

        public String text;
        public String actionUrl;
        public String bgColor;
        public String textColor;
        public String borderColor;
        public int type;

        public static HelpTagInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HelpTagInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public HelpTagInfo() {
            clear();
        }

        public HelpTagInfo clear() {
            text = "";
            actionUrl = "";
            bgColor = "";
            textColor = "";
            borderColor = "";
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text.equals("")) {
                output.writeString(1, text);
            }
            if (!actionUrl.equals("")) {
                output.writeString(2, actionUrl);
            }
            if (!bgColor.equals("")) {
                output.writeString(3, bgColor);
            }
            if (!textColor.equals("")) {
                output.writeString(4, textColor);
            }
            if (!borderColor.equals("")) {
                output.writeString(5, borderColor);
            }
            if (type != 0) {
                output.writeInt32(6, type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }
            if (!actionUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, actionUrl);
            }
            if (!bgColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, bgColor);
            }
            if (!textColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, textColor);
            }
            if (!borderColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, borderColor);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, type);
            }
            return size;
        }

        @Override
        public HelpTagInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        text = input.readString();
                        break;
                    case 18:
                        actionUrl = input.readString();
                        break;
                    case 26:
                        bgColor = input.readString();
                        break;
                    case 34:
                        textColor = input.readString();
                        break;
                    case 42:
                        borderColor = input.readString();
                        break;
                    case 48:
                        type = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static HelpTagInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HelpTagInfo(), data);
        }

        public static HelpTagInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new HelpTagInfo().mergeFrom(input);
        }
    }

    public static final class Tip extends MessageNano {
        private static volatile Tip[] _emptyArray;

        public long tipId;
        public int type;
        public int style;
        public long showTime;
        public long showDuration;
        public String title;
        public ContentInfo description;
        public TipButton[] buttonList;
        public String logPb;

        public static Tip[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Tip[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Tip() {
            clear();
        }

        public Tip clear() {
            tipId = 0L;
            type = 0;
            style = 0;
            showTime = 0L;
            showDuration = 0L;
            title = "";
            description = null;
            buttonList = TipButton.emptyArray();
            logPb = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (tipId != 0L) {
                output.writeInt64(1, tipId);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            if (style != 0) {
                output.writeInt32(3, style);
            }
            if (showTime != 0L) {
                output.writeInt64(4, showTime);
            }
            if (showDuration != 0L) {
                output.writeInt64(5, showDuration);
            }
            if (!title.equals("")) {
                output.writeString(6, title);
            }
            if (description != null) {
                output.writeMessage(7, description);
            }
            if (buttonList != null && buttonList.length > 0) {
                for (int i = 0; i < buttonList.length; i++) {
                    if (buttonList[i] != null) {
                        output.writeMessage(8, buttonList[i]);
                    }
                }
            }
            if (!logPb.equals("")) {
                output.writeString(9, logPb);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (tipId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, tipId);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            if (style != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, style);
            }
            if (showTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, showTime);
            }
            if (showDuration != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, showDuration);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, title);
            }
            if (description != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, description);
            }
            if (buttonList != null && buttonList.length > 0) {
                for (int i = 0; i < buttonList.length; i++) {
                    if (buttonList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, buttonList[i]);
                    }
                }
            }
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, logPb);
            }
            return size;
        }

        @Override
        public Tip mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        tipId = input.readInt64();
                        break;
                    case 16:
                        type = input.readInt32();
                        break;
                    case 24:
                        style = input.readInt32();
                        break;
                    case 32:
                        showTime = input.readInt64();
                        break;
                    case 40:
                        showDuration = input.readInt64();
                        break;
                    case 50:
                        title = input.readString();
                        break;
                    case 58:
                        if (description == null) {
                            description = new ContentInfo();
                        }
                        input.readMessage(description);
                        break;
                    case 66: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = buttonList == null ? 0 : buttonList.length;
                        TipButton[] newArray = new TipButton[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(buttonList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TipButton();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new TipButton();
                        input.readMessage(newArray[i]);
                        buttonList = newArray;
                        break;
                    }
                    case 74:
                        logPb = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Tip parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tip(), data);
        }

        public static Tip parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Tip().mergeFrom(input);
        }
    }

    public static final class Extra extends MessageNano {
        private static volatile Extra[] _emptyArray;

        public ImageUrl hotspotCover;
        public int hotspotLevel;
        public int exposureType;

        public static Extra[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Extra[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Extra() {
            clear();
        }

        public Extra clear() {
            hotspotCover = null;
            hotspotLevel = 0;
            exposureType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (hotspotCover != null) {
                output.writeMessage(1, hotspotCover);
            }
            if (hotspotLevel != 0) {
                output.writeInt32(2, hotspotLevel);
            }
            if (exposureType != 0) {
                output.writeInt32(3, exposureType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (hotspotCover != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, hotspotCover);
            }
            if (hotspotLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, hotspotLevel);
            }
            if (exposureType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, exposureType);
            }
            return size;
        }

        @Override
        public Extra mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (hotspotCover == null) {
                            hotspotCover = new ImageUrl();
                        }
                        input.readMessage(hotspotCover);
                        break;
                    case 16:
                        hotspotLevel = input.readInt32();
                        break;
                    case 24:
                        exposureType = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Extra parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Extra(), data);
        }

        public static Extra parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Extra().mergeFrom(input);
        }
    }

    public static final class Material extends MessageNano {
        private static volatile Material[] _emptyArray;

        public long materialId;
        public int type;
        public String title;
        public ImageUrl[] iconList;
        public int horizontalPercent;
        public String openUrl;
        public String webUrl;
        public long nextMaterialId;
        public int showTime;
        public int showDuration;
        public int verticalPosition;
        public int horizontalPosition;
        public boolean repeatedPlay;

        public static Material[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Material[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Material() {
            clear();
        }

        public Material clear() {
            materialId = 0L;
            type = 0;
            title = "";
            iconList = ImageUrl.emptyArray();
            horizontalPercent = 0;
            openUrl = "";
            webUrl = "";
            nextMaterialId = 0L;
            showTime = 0;
            showDuration = 0;
            verticalPosition = 0;
            horizontalPosition = 0;
            repeatedPlay = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (materialId != 0L) {
                output.writeInt64(1, materialId);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            if (!title.equals("")) {
                output.writeString(3, title);
            }
            if (iconList != null && iconList.length > 0) {
                for (int i = 0; i < iconList.length; i++) {
                    if (iconList[i] != null) {
                        output.writeMessage(4, iconList[i]);
                    }
                }
            }
            if (horizontalPercent != 0) {
                output.writeInt32(5, horizontalPercent);
            }
            if (!openUrl.equals("")) {
                output.writeString(6, openUrl);
            }
            if (!webUrl.equals("")) {
                output.writeString(7, webUrl);
            }
            if (nextMaterialId != 0L) {
                output.writeInt64(8, nextMaterialId);
            }
            if (showTime != 0) {
                output.writeInt32(9, showTime);
            }
            if (showDuration != 0) {
                output.writeInt32(10, showDuration);
            }
            if (verticalPosition != 0) {
                output.writeInt32(11, verticalPosition);
            }
            if (horizontalPosition != 0) {
                output.writeInt32(12, horizontalPosition);
            }
            if (repeatedPlay) {
                output.writeBool(13, repeatedPlay);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (materialId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, materialId);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, title);
            }
            if (iconList != null && iconList.length > 0) {
                for (int i = 0; i < iconList.length; i++) {
                    if (iconList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, iconList[i]);
                    }
                }
            }
            if (horizontalPercent != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, horizontalPercent);
            }
            if (!openUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, openUrl);
            }
            if (!webUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, webUrl);
            }
            if (nextMaterialId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, nextMaterialId);
            }
            if (showTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, showTime);
            }
            if (showDuration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, showDuration);
            }
            if (verticalPosition != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, verticalPosition);
            }
            if (horizontalPosition != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, horizontalPosition);
            }
            if (repeatedPlay) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, repeatedPlay);
            }
            return size;
        }

        @Override
        public Material mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        materialId = input.readInt64();
                        break;
                    case 16:
                        type = input.readInt32();
                        break;
                    case 26:
                        title = input.readString();
                        break;
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = iconList == null ? 0 : iconList.length;
                        ImageUrl[] newArray = new ImageUrl[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(iconList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ImageUrl();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ImageUrl();
                        input.readMessage(newArray[i]);
                        iconList = newArray;
                        break;
                    }
                    case 40:
                        horizontalPercent = input.readInt32();
                        break;
                    case 50:
                        openUrl = input.readString();
                        break;
                    case 58:
                        webUrl = input.readString();
                        break;
                    case 64:
                        nextMaterialId = input.readInt64();
                        break;
                    case 72:
                        showTime = input.readInt32();
                        break;
                    case 80:
                        showDuration = input.readInt32();
                        break;
                    case 88:
                        verticalPosition = input.readInt32();
                        break;
                    case 96:
                        horizontalPosition = input.readInt32();
                        break;
                    case 104:
                        repeatedPlay = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Material parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Material(), data);
        }

        public static Material parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Material().mergeFrom(input);
        }
    }

    public static final class Subscribe extends MessageNano {
        private static volatile Subscribe[] _emptyArray;

        public long agid;
        public String title;
        public String content;
        public ImageUrl img;
        public ImageUrl recommendIcon;
        public String buttonText;
        public int status;
        public String detailSchema;
        public String toast;
        public String onlineTime;
        public String logPb;
        public String recommendText;

        public static Subscribe[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Subscribe[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Subscribe() {
            clear();
        }

        public Subscribe clear() {
            agid = 0L;
            title = "";
            content = "";
            img = null;
            recommendIcon = null;
            buttonText = "";
            status = 0;
            detailSchema = "";
            toast = "";
            onlineTime = "";
            logPb = "";
            recommendText = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (agid != 0L) {
                output.writeInt64(1, agid);
            }
            if (!title.equals("")) {
                output.writeString(2, title);
            }
            if (!content.equals("")) {
                output.writeString(3, content);
            }
            if (img != null) {
                output.writeMessage(4, img);
            }
            if (recommendIcon != null) {
                output.writeMessage(5, recommendIcon);
            }
            if (!buttonText.equals("")) {
                output.writeString(6, buttonText);
            }
            if (status != 0) {
                output.writeInt32(7, status);
            }
            if (!detailSchema.equals("")) {
                output.writeString(8, detailSchema);
            }
            if (!toast.equals("")) {
                output.writeString(9, toast);
            }
            if (!onlineTime.equals("")) {
                output.writeString(10, onlineTime);
            }
            if (!logPb.equals("")) {
                output.writeString(11, logPb);
            }
            if (!recommendText.equals("")) {
                output.writeString(12, recommendText);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (agid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, agid);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if (!content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, content);
            }
            if (img != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, img);
            }
            if (recommendIcon != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, recommendIcon);
            }
            if (!buttonText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, buttonText);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, status);
            }
            if (!detailSchema.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, detailSchema);
            }
            if (!toast.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, toast);
            }
            if (!onlineTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, onlineTime);
            }
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, logPb);
            }
            if (!recommendText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, recommendText);
            }
            return size;
        }

        @Override
        public Subscribe mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        agid = input.readInt64();
                        break;
                    case 18:
                        title = input.readString();
                        break;
                    case 26:
                        content = input.readString();
                        break;
                    case 34:
                        if (img == null) {
                            img = new ImageUrl();
                        }
                        input.readMessage(img);
                        break;
                    case 42:
                        if (recommendIcon == null) {
                            recommendIcon = new ImageUrl();
                        }
                        input.readMessage(recommendIcon);
                        break;
                    case 50:
                        buttonText = input.readString();
                        break;
                    case 56:
                        status = input.readInt32();
                        break;
                    case 66:
                        detailSchema = input.readString();
                        break;
                    case 74:
                        toast = input.readString();
                        break;
                    case 82:
                        onlineTime = input.readString();
                        break;
                    case 90:
                        logPb = input.readString();
                        break;
                    case 98:
                        recommendText = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Subscribe parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Subscribe(), data);
        }

        public static Subscribe parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Subscribe().mergeFrom(input);
        }
    }

    public static final class CacheControl extends MessageNano {
        private static volatile CacheControl[] _emptyArray;

        public int status;
        public long expirationTime;
        public Tip tip;
        public String errorToastMsg;
        public String successToastMsg;
        public TvUIConfig tipUiConfig;

        public static CacheControl[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CacheControl[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CacheControl() {
            clear();
        }

        public CacheControl clear() {
            status = 0;
            expirationTime = 0L;
            tip = null;
            errorToastMsg = "";
            successToastMsg = "";
            tipUiConfig = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (expirationTime != 0L) {
                output.writeInt64(2, expirationTime);
            }
            if (tip != null) {
                output.writeMessage(3, tip);
            }
            if (!errorToastMsg.equals("")) {
                output.writeString(4, errorToastMsg);
            }
            if (!successToastMsg.equals("")) {
                output.writeString(5, successToastMsg);
            }
            if (tipUiConfig != null) {
                output.writeMessage(6, tipUiConfig);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (expirationTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, expirationTime);
            }
            if (tip != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, tip);
            }
            if (!errorToastMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, errorToastMsg);
            }
            if (!successToastMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, successToastMsg);
            }
            if (tipUiConfig != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, tipUiConfig);
            }
            return size;
        }

        @Override
        public CacheControl mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 16:
                        expirationTime = input.readInt64();
                        break;
                    case 26:
                        if (tip == null) {
                            tip = new Tip();
                        }
                        input.readMessage(tip);
                        break;
                    case 34:
                        errorToastMsg = input.readString();
                        break;
                    case 42:
                        successToastMsg = input.readString();
                        break;
                    case 50:
                        if (tipUiConfig == null) {
                            tipUiConfig = new TvUIConfig();
                        }
                        input.readMessage(tipUiConfig);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CacheControl parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CacheControl(), data);
        }

        public static CacheControl parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CacheControl().mergeFrom(input);
        }
    }

    public static final class VipUserBannerCell extends MessageNano {
        private static volatile VipUserBannerCell[] _emptyArray;

        public ImageCell imageCell;
        public UserCell userCell;
        public int bannerCellType;
        public Album album;
        public Episode episode;

        public static VipUserBannerCell[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VipUserBannerCell[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VipUserBannerCell() {
            clear();
        }

        public VipUserBannerCell clear() {
            imageCell = null;
            userCell = null;
            bannerCellType = 0;
            album = null;
            episode = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (imageCell != null) {
                output.writeMessage(1, imageCell);
            }
            if (userCell != null) {
                output.writeMessage(2, userCell);
            }
            if (bannerCellType != 0) {
                output.writeInt32(3, bannerCellType);
            }
            if (album != null) {
                output.writeMessage(4, album);
            }
            if (episode != null) {
                output.writeMessage(5, episode);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (imageCell != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, imageCell);
            }
            if (userCell != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, userCell);
            }
            if (bannerCellType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, bannerCellType);
            }
            if (album != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, album);
            }
            if (episode != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, episode);
            }
            return size;
        }

        @Override
        public VipUserBannerCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (imageCell == null) {
                            imageCell = new ImageCell();
                        }
                        input.readMessage(imageCell);
                        break;
                    case 18:
                        if (userCell == null) {
                            userCell = new UserCell();
                        }
                        input.readMessage(userCell);
                        break;
                    case 24:
                        bannerCellType = input.readInt32();
                        break;
                    case 34:
                        if (album == null) {
                            album = new Album();
                        }
                        input.readMessage(album);
                        break;
                    case 42:
                        if (episode == null) {
                            episode = new Episode();
                        }
                        input.readMessage(episode);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VipUserBannerCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VipUserBannerCell(), data);
        }

        public static VipUserBannerCell parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VipUserBannerCell().mergeFrom(input);
        }
    }

    public static final class AdControl extends MessageNano {
        private static volatile AdControl[] _emptyArray;

        public AdScene adOpen;
        public AdScene adBefore;
        public AdScene adMid;
        public AdScene adAfter;

        public static AdControl[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdControl[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AdControl() {
            clear();
        }

        public AdControl clear() {
            adOpen = null;
            adBefore = null;
            adMid = null;
            adAfter = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (adOpen != null) {
                output.writeMessage(1, adOpen);
            }
            if (adBefore != null) {
                output.writeMessage(2, adBefore);
            }
            if (adMid != null) {
                output.writeMessage(3, adMid);
            }
            if (adAfter != null) {
                output.writeMessage(4, adAfter);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (adOpen != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, adOpen);
            }
            if (adBefore != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, adBefore);
            }
            if (adMid != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, adMid);
            }
            if (adAfter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, adAfter);
            }
            return size;
        }

        @Override
        public AdControl mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (adOpen == null) {
                            adOpen = new AdScene();
                        }
                        input.readMessage(adOpen);
                        break;
                    case 18:
                        if (adBefore == null) {
                            adBefore = new AdScene();
                        }
                        input.readMessage(adBefore);
                        break;
                    case 26:
                        if (adMid == null) {
                            adMid = new AdScene();
                        }
                        input.readMessage(adMid);
                        break;
                    case 34:
                        if (adAfter == null) {
                            adAfter = new AdScene();
                        }
                        input.readMessage(adAfter);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AdControl parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdControl(), data);
        }

        public static AdControl parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AdControl().mergeFrom(input);
        }
    }

    public static final class Label extends MessageNano {
        private static volatile Label[] _emptyArray;

        public String text;
        public String textColor;
        public String bgColor;

        public static Label[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Label[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Label() {
            clear();
        }

        public Label clear() {
            text = "";
            textColor = "";
            bgColor = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text.equals("")) {
                output.writeString(1, text);
            }
            if (!textColor.equals("")) {
                output.writeString(2, textColor);
            }
            if (!bgColor.equals("")) {
                output.writeString(3, bgColor);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }
            if (!textColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, textColor);
            }
            if (!bgColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, bgColor);
            }
            return size;
        }

        @Override
        public Label mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        text = input.readString();
                        break;
                    case 18:
                        textColor = input.readString();
                        break;
                    case 26:
                        bgColor = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Label parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label(), data);
        }

        public static Label parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Label().mergeFrom(input);
        }
    }

    public static final class ToolSectionCell extends MessageNano {
        private static volatile ToolSectionCell[] _emptyArray;

        public String title;
        public String subTitle;
        public ImageUrl[] coverList;
        public ImageUrl icon;
        public String openUrl;
        public String webUrl;

        public static ToolSectionCell[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ToolSectionCell[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ToolSectionCell() {
            clear();
        }

        public ToolSectionCell clear() {
            title = "";
            subTitle = "";
            coverList = ImageUrl.emptyArray();
            icon = null;
            openUrl = "";
            webUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!title.equals("")) {
                output.writeString(1, title);
            }
            if (!subTitle.equals("")) {
                output.writeString(2, subTitle);
            }
            if (coverList != null && coverList.length > 0) {
                for (int i = 0; i < coverList.length; i++) {
                    if (coverList[i] != null) {
                        output.writeMessage(3, coverList[i]);
                    }
                }
            }
            if (icon != null) {
                output.writeMessage(4, icon);
            }
            if (!openUrl.equals("")) {
                output.writeString(5, openUrl);
            }
            if (!webUrl.equals("")) {
                output.writeString(6, webUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }
            if (!subTitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, subTitle);
            }
            if (coverList != null && coverList.length > 0) {
                for (int i = 0; i < coverList.length; i++) {
                    if (coverList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, coverList[i]);
                    }
                }
            }
            if (icon != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, icon);
            }
            if (!openUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, openUrl);
            }
            if (!webUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, webUrl);
            }
            return size;
        }

        @Override
        public ToolSectionCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        title = input.readString();
                        break;
                    case 18:
                        subTitle = input.readString();
                        break;
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = coverList == null ? 0 : coverList.length;
                        ImageUrl[] newArray = new ImageUrl[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(coverList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ImageUrl();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ImageUrl();
                        input.readMessage(newArray[i]);
                        coverList = newArray;
                        break;
                    }
                    case 34:
                        if (icon == null) {
                            icon = new ImageUrl();
                        }
                        input.readMessage(icon);
                        break;
                    case 42:
                        openUrl = input.readString();
                        break;
                    case 50:
                        webUrl = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ToolSectionCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ToolSectionCell(), data);
        }

        public static ToolSectionCell parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ToolSectionCell().mergeFrom(input);
        }
    }

    public static final class TagInfo extends MessageNano {
        private static volatile TagInfo[] _emptyArray;

        public String tagName;

        public static TagInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TagInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TagInfo() {
            clear();
        }

        public TagInfo clear() {
            tagName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!tagName.equals("")) {
                output.writeString(1, tagName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!tagName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, tagName);
            }
            return size;
        }

        @Override
        public TagInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        tagName = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static TagInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TagInfo(), data);
        }

        public static TagInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TagInfo().mergeFrom(input);
        }
    }

    public static final class Album extends MessageNano {
        private static volatile Album[] _emptyArray;

        public long albumId;
        public String title;
        public int totalEpisodes;
        public int latestSeq;
        public int seqType;
        public long playCount;
        public int starCount;
        public int ratingScore;
        public long attribute;
        public String bottomLabel;
        public ImageUrl[] coverList;
        public int[] albumTypeList;
        public long year;
        public String intro;
        public String updateInfo;
        public String[] tagList;
        public String[] areaList;
        public CelebrityInfo[] actorList;
        public CelebrityInfo[] celebrityList;
        public CelebrityInfo[] directorList;
        public CelebrityInfo[] scriptwriterList;
        public String shareUrl;
        public String logPb;
        public int groupSource;
        public String subTitle;
        public int releaseStatus;
        public long interactionStatus;
        public long interactionControl;
        public long diggCount;
        public int subscribeStatus;
        public long subscribeBeginTime;
        public long subscribeOnlineTime;
        public long albumGroupId;
        public int userSubscribeStatus;
        public SearchCategoryWord[] searchTagList;
        public PlayLayer playLayer;
        public String openUrl;
        public String subtitleIconUrl;
        public int mediaPlatform;
        public Common.UserInfo userInfo;
        public long duration;
        public long playForbiddenReason;
        public String recommendReason;
        public Label label;
        public String playButtonText;
        public String toutiaoLvideoText;
        public int lvUserScore;
        public Extra extra;
        public HelpTagInfo[] helpTagInfoList;
        public TagInfo[] tagInfoList;
        public CelebrityInfo[] actorInfoList;
        public Icon[] iconList;
        public ImageUrl radicalCover;
        public VipControl vipControl;
        public RecommendReason feedRecommendReason;
        public long favoriteCount;

        public static Album[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Album[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Album() {
            clear();
        }

        public Album clear() {
            albumId = 0L;
            title = "";
            totalEpisodes = 0;
            latestSeq = 0;
            seqType = 0;
            playCount = 0L;
            starCount = 0;
            ratingScore = 0;
            attribute = 0L;
            bottomLabel = "";
            coverList = ImageUrl.emptyArray();
            albumTypeList = WireFormatNano.EMPTY_INT_ARRAY;
            year = 0L;
            intro = "";
            updateInfo = "";
            tagList = WireFormatNano.EMPTY_STRING_ARRAY;
            areaList = WireFormatNano.EMPTY_STRING_ARRAY;
            actorList = CelebrityInfo.emptyArray();
            celebrityList = CelebrityInfo.emptyArray();
            directorList = CelebrityInfo.emptyArray();
            scriptwriterList = CelebrityInfo.emptyArray();
            shareUrl = "";
            logPb = "";
            groupSource = 0;
            subTitle = "";
            releaseStatus = 0;
            interactionStatus = 0L;
            interactionControl = 0L;
            diggCount = 0L;
            subscribeStatus = 0;
            subscribeBeginTime = 0L;
            subscribeOnlineTime = 0L;
            albumGroupId = 0L;
            userSubscribeStatus = 0;
            searchTagList = SearchCategoryWord.emptyArray();
            playLayer = null;
            openUrl = "";
            subtitleIconUrl = "";
            mediaPlatform = 0;
            userInfo = null;
            duration = 0L;
            playForbiddenReason = 0L;
            recommendReason = "";
            label = null;
            playButtonText = "";
            toutiaoLvideoText = "";
            lvUserScore = 0;
            extra = null;
            helpTagInfoList = HelpTagInfo.emptyArray();
            tagInfoList = TagInfo.emptyArray();
            actorInfoList = CelebrityInfo.emptyArray();
            iconList = Icon.emptyArray();
            radicalCover = null;
            vipControl = null;
            feedRecommendReason = null;
            favoriteCount = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (albumId != 0L) {
                output.writeInt64(1, albumId);
            }
            if (!title.equals("")) {
                output.writeString(2, title);
            }
            if (totalEpisodes != 0) {
                output.writeInt32(3, totalEpisodes);
            }
            if (latestSeq != 0) {
                output.writeInt32(4, latestSeq);
            }
            if (seqType != 0) {
                output.writeInt32(5, seqType);
            }
            if (playCount != 0L) {
                output.writeInt64(6, playCount);
            }
            if (starCount != 0) {
                output.writeInt32(7, starCount);
            }
            if (ratingScore != 0) {
                output.writeInt32(8, ratingScore);
            }
            if (attribute != 0L) {
                output.writeInt64(9, attribute);
            }
            if (!bottomLabel.equals("")) {
                output.writeString(10, bottomLabel);
            }
            if (coverList != null && coverList.length > 0) {
                for (int i = 0; i < coverList.length; i++) {
                    if (coverList[i] != null) {
                        output.writeMessage(11, coverList[i]);
                    }
                }
            }
            if (albumTypeList != null && albumTypeList.length > 0) {
                for (int i = 0; i < albumTypeList.length; i++) {
                    output.writeInt32(12, albumTypeList[i]);
                }
            }
            if (year != 0L) {
                output.writeInt64(13, year);
            }
            if (!intro.equals("")) {
                output.writeString(14, intro);
            }
            if (!updateInfo.equals("")) {
                output.writeString(15, updateInfo);
            }
            if (tagList != null && tagList.length > 0) {
                for (int i = 0; i < tagList.length; i++) {
                    if (tagList[i] != null) {
                        output.writeString(16, tagList[i]);
                    }
                }
            }
            if (areaList != null && areaList.length > 0) {
                for (int i = 0; i < areaList.length; i++) {
                    if (areaList[i] != null) {
                        output.writeString(17, areaList[i]);
                    }
                }
            }
            if (actorList != null && actorList.length > 0) {
                for (int i = 0; i < actorList.length; i++) {
                    if (actorList[i] != null) {
                        output.writeMessage(18, actorList[i]);
                    }
                }
            }
            if (celebrityList != null && celebrityList.length > 0) {
                for (int i = 0; i < celebrityList.length; i++) {
                    if (celebrityList[i] != null) {
                        output.writeMessage(19, celebrityList[i]);
                    }
                }
            }
            if (directorList != null && directorList.length > 0) {
                for (int i = 0; i < directorList.length; i++) {
                    if (directorList[i] != null) {
                        output.writeMessage(20, directorList[i]);
                    }
                }
            }
            if (scriptwriterList != null && scriptwriterList.length > 0) {
                for (int i = 0; i < scriptwriterList.length; i++) {
                    if (scriptwriterList[i] != null) {
                        output.writeMessage(21, scriptwriterList[i]);
                    }
                }
            }
            if (!shareUrl.equals("")) {
                output.writeString(22, shareUrl);
            }
            if (!logPb.equals("")) {
                output.writeString(23, logPb);
            }
            if (groupSource != 0) {
                output.writeInt32(24, groupSource);
            }
            if (!subTitle.equals("")) {
                output.writeString(25, subTitle);
            }
            if (releaseStatus != 0) {
                output.writeInt32(26, releaseStatus);
            }
            if (interactionStatus != 0L) {
                output.writeInt64(27, interactionStatus);
            }
            if (interactionControl != 0L) {
                output.writeInt64(28, interactionControl);
            }
            if (diggCount != 0L) {
                output.writeInt64(29, diggCount);
            }
            if (subscribeStatus != 0) {
                output.writeInt32(30, subscribeStatus);
            }
            if (subscribeBeginTime != 0L) {
                output.writeInt64(31, subscribeBeginTime);
            }
            if (subscribeOnlineTime != 0L) {
                output.writeInt64(32, subscribeOnlineTime);
            }
            if (albumGroupId != 0L) {
                output.writeInt64(33, albumGroupId);
            }
            if (userSubscribeStatus != 0) {
                output.writeInt32(34, userSubscribeStatus);
            }
            if (searchTagList != null && searchTagList.length > 0) {
                for (int i = 0; i < searchTagList.length; i++) {
                    if (searchTagList[i] != null) {
                        output.writeMessage(35, searchTagList[i]);
                    }
                }
            }
            if (playLayer != null) {
                output.writeMessage(36, playLayer);
            }
            if (!openUrl.equals("")) {
                output.writeString(37, openUrl);
            }
            if (!subtitleIconUrl.equals("")) {
                output.writeString(38, subtitleIconUrl);
            }
            if (mediaPlatform != 0) {
                output.writeInt32(39, mediaPlatform);
            }
            if (userInfo != null) {
                output.writeMessage(40, userInfo);
            }
            if (duration != 0L) {
                output.writeInt64(41, duration);
            }
            if (playForbiddenReason != 0L) {
                output.writeInt64(42, playForbiddenReason);
            }
            if (!recommendReason.equals("")) {
                output.writeString(43, recommendReason);
            }
            if (label != null) {
                output.writeMessage(44, label);
            }
            if (!playButtonText.equals("")) {
                output.writeString(45, playButtonText);
            }
            if (!toutiaoLvideoText.equals("")) {
                output.writeString(46, toutiaoLvideoText);
            }
            if (lvUserScore != 0) {
                output.writeInt32(47, lvUserScore);
            }
            if (extra != null) {
                output.writeMessage(48, extra);
            }
            if (helpTagInfoList != null && helpTagInfoList.length > 0) {
                for (int i = 0; i < helpTagInfoList.length; i++) {
                    if (helpTagInfoList[i] != null) {
                        output.writeMessage(49, helpTagInfoList[i]);
                    }
                }
            }
            if (tagInfoList != null && tagInfoList.length > 0) {
                for (int i = 0; i < tagInfoList.length; i++) {
                    if (tagInfoList[i] != null) {
                        output.writeMessage(50, tagInfoList[i]);
                    }
                }
            }
            if (actorInfoList != null && actorInfoList.length > 0) {
                for (int i = 0; i < actorInfoList.length; i++) {
                    if (actorInfoList[i] != null) {
                        output.writeMessage(51, actorInfoList[i]);
                    }
                }
            }
            if (iconList != null && iconList.length > 0) {
                for (int i = 0; i < iconList.length; i++) {
                    if (iconList[i] != null) {
                        output.writeMessage(52, iconList[i]);
                    }
                }
            }
            if (radicalCover != null) {
                output.writeMessage(53, radicalCover);
            }
            if (vipControl != null) {
                output.writeMessage(54, vipControl);
            }
            if (feedRecommendReason != null) {
                output.writeMessage(55, feedRecommendReason);
            }
            if (favoriteCount != 0L) {
                output.writeInt64(56, favoriteCount);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (albumId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, albumId);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if (totalEpisodes != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, totalEpisodes);
            }
            if (latestSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, latestSeq);
            }
            if (seqType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, seqType);
            }
            if (playCount != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, playCount);
            }
            if (starCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, starCount);
            }
            if (ratingScore != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, ratingScore);
            }
            if (attribute != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, attribute);
            }
            if (!bottomLabel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, bottomLabel);
            }
            if (coverList != null && coverList.length > 0) {
                for (int i = 0; i < coverList.length; i++) {
                    if (coverList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(11, coverList[i]);
                    }
                }
            }
            if (albumTypeList != null && albumTypeList.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < albumTypeList.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(albumTypeList[i]);
                }
                size += dataSize + CodedOutputByteBufferNano.computeTagSize(12) * albumTypeList.length;
            }
            if (year != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(13, year);
            }
            if (!intro.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, intro);
            }
            if (!updateInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, updateInfo);
            }
            if (tagList != null && tagList.length > 0) {
                for (int i = 0; i < tagList.length; i++) {
                    if (tagList[i] != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(16, tagList[i]);
                    }
                }
            }
            if (areaList != null && areaList.length > 0) {
                for (int i = 0; i < areaList.length; i++) {
                    if (areaList[i] != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(17, areaList[i]);
                    }
                }
            }
            if (actorList != null && actorList.length > 0) {
                for (int i = 0; i < actorList.length; i++) {
                    if (actorList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(18, actorList[i]);
                    }
                }
            }
            if (celebrityList != null && celebrityList.length > 0) {
                for (int i = 0; i < celebrityList.length; i++) {
                    if (celebrityList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(19, celebrityList[i]);
                    }
                }
            }
            if (directorList != null && directorList.length > 0) {
                for (int i = 0; i < directorList.length; i++) {
                    if (directorList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(20, directorList[i]);
                    }
                }
            }
            if (scriptwriterList != null && scriptwriterList.length > 0) {
                for (int i = 0; i < scriptwriterList.length; i++) {
                    if (scriptwriterList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(21, scriptwriterList[i]);
                    }
                }
            }
            if (!shareUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, shareUrl);
            }
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, logPb);
            }
            if (groupSource != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(24, groupSource);
            }
            if (!subTitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(25, subTitle);
            }
            if (releaseStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(26, releaseStatus);
            }
            if (interactionStatus != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(27, interactionStatus);
            }
            if (interactionControl != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(28, interactionControl);
            }
            if (diggCount != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(29, diggCount);
            }
            if (subscribeStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(30, subscribeStatus);
            }
            if (subscribeBeginTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(31, subscribeBeginTime);
            }
            if (subscribeOnlineTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(32, subscribeOnlineTime);
            }
            if (albumGroupId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(33, albumGroupId);
            }
            if (userSubscribeStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(34, userSubscribeStatus);
            }
            if (searchTagList != null && searchTagList.length > 0) {
                for (int i = 0; i < searchTagList.length; i++) {
                    if (searchTagList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(35, searchTagList[i]);
                    }
                }
            }
            if (playLayer != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(36, playLayer);
            }
            if (!openUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(37, openUrl);
            }
            if (!subtitleIconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(38, subtitleIconUrl);
            }
            if (mediaPlatform != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(39, mediaPlatform);
            }
            if (userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(40, userInfo);
            }
            if (duration != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(41, duration);
            }
            if (playForbiddenReason != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(42, playForbiddenReason);
            }
            if (!recommendReason.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(43, recommendReason);
            }
            if (label != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(44, label);
            }
            if (!playButtonText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(45, playButtonText);
            }
            if (!toutiaoLvideoText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(46, toutiaoLvideoText);
            }
            if (lvUserScore != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(47, lvUserScore);
            }
            if (extra != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(48, extra);
            }
            if (helpTagInfoList != null && helpTagInfoList.length > 0) {
                for (int i = 0; i < helpTagInfoList.length; i++) {
                    if (helpTagInfoList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(49, helpTagInfoList[i]);
                    }
                }
            }
            if (tagInfoList != null && tagInfoList.length > 0) {
                for (int i = 0; i < tagInfoList.length; i++) {
                    if (tagInfoList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(50, tagInfoList[i]);
                    }
                }
            }
            if (actorInfoList != null && actorInfoList.length > 0) {
                for (int i = 0; i < actorInfoList.length; i++) {
                    if (actorInfoList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(51, actorInfoList[i]);
                    }
                }
            }
            if (iconList != null && iconList.length > 0) {
                for (int i = 0; i < iconList.length; i++) {
                    if (iconList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(52, iconList[i]);
                    }
                }
            }
            if (radicalCover != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(53, radicalCover);
            }
            if (vipControl != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(54, vipControl);
            }
            if (feedRecommendReason != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(55, feedRecommendReason);
            }
            if (favoriteCount != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(56, favoriteCount);
            }
            return size;
        }

        @Override
        public Album mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        albumId = input.readInt64();
                        break;
                    case 18:
                        title = input.readString();
                        break;
                    case 24:
                        totalEpisodes = input.readInt32();
                        break;
                    case 32:
                        latestSeq = input.readInt32();
                        break;
                    case 40:
                        seqType = input.readInt32();
                        break;
                    case 48:
                        playCount = input.readInt64();
                        break;
                    case 56:
                        starCount = input.readInt32();
                        break;
                    case 64:
                        ratingScore = input.readInt32();
                        break;
                    case 72:
                        attribute = input.readInt64();
                        break;
                    case 82:
                        bottomLabel = input.readString();
                        break;
                    case 90: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        int i = coverList == null ? 0 : coverList.length;
                        ImageUrl[] newArray = new ImageUrl[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(coverList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ImageUrl();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ImageUrl();
                        input.readMessage(newArray[i]);
                        coverList = newArray;
                        break;
                    }
                    case 96: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 96);
                        int i = albumTypeList == null ? 0 : albumTypeList.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(albumTypeList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        albumTypeList = newArray;
                        break;
                    }
                    case 98: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            count++;
                        }
                        input.rewindToPosition(startPos);
                        int i = albumTypeList == null ? 0 : albumTypeList.length;
                        int[] newArray = new int[i + count];
                        if (i != 0) {
                            System.arraycopy(albumTypeList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        albumTypeList = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 104:
                        year = input.readInt64();
                        break;
                    case 114:
                        intro = input.readString();
                        break;
                    case 122:
                        updateInfo = input.readString();
                        break;
                    case 130: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
                        int i = tagList == null ? 0 : tagList.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tagList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        tagList = newArray;
                        break;
                    }
                    case 138: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 138);
                        int i = areaList == null ? 0 : areaList.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(areaList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        areaList = newArray;
                        break;
                    }
                    case 146: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 146);
                        int i = actorList == null ? 0 : actorList.length;
                        CelebrityInfo[] newArray = new CelebrityInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(actorList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CelebrityInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CelebrityInfo();
                        input.readMessage(newArray[i]);
                        actorList = newArray;
                        break;
                    }
                    case 154: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
                        int i = celebrityList == null ? 0 : celebrityList.length;
                        CelebrityInfo[] newArray = new CelebrityInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(celebrityList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CelebrityInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CelebrityInfo();
                        input.readMessage(newArray[i]);
                        celebrityList = newArray;
                        break;
                    }
                    case 162: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 162);
                        int i = directorList == null ? 0 : directorList.length;
                        CelebrityInfo[] newArray = new CelebrityInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(directorList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CelebrityInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CelebrityInfo();
                        input.readMessage(newArray[i]);
                        directorList = newArray;
                        break;
                    }
                    case 170: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 170);
                        int i = scriptwriterList == null ? 0 : scriptwriterList.length;
                        CelebrityInfo[] newArray = new CelebrityInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(scriptwriterList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CelebrityInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CelebrityInfo();
                        input.readMessage(newArray[i]);
                        scriptwriterList = newArray;
                        break;
                    }
                    case 178:
                        shareUrl = input.readString();
                        break;
                    case 186:
                        logPb = input.readString();
                        break;
                    case 192:
                        groupSource = input.readInt32();
                        break;
                    case 202:
                        subTitle = input.readString();
                        break;
                    case 208:
                        releaseStatus = input.readInt32();
                        break;
                    case 216:
                        interactionStatus = input.readInt64();
                        break;
                    case 224:
                        interactionControl = input.readInt64();
                        break;
                    case 232:
                        diggCount = input.readInt64();
                        break;
                    case 240:
                        subscribeStatus = input.readInt32();
                        break;
                    case 248:
                        subscribeBeginTime = input.readInt64();
                        break;
                    case 256:
                        subscribeOnlineTime = input.readInt64();
                        break;
                    case 264:
                        albumGroupId = input.readInt64();
                        break;
                    case 272:
                        userSubscribeStatus = input.readInt32();
                        break;
                    case 282: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 282);
                        int i = searchTagList == null ? 0 : searchTagList.length;
                        SearchCategoryWord[] newArray = new SearchCategoryWord[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(searchTagList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SearchCategoryWord();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new SearchCategoryWord();
                        input.readMessage(newArray[i]);
                        searchTagList = newArray;
                        break;
                    }
                    case 290:
                        if (playLayer == null) {
                            playLayer = new PlayLayer();
                        }
                        input.readMessage(playLayer);
                        break;
                    case 298:
                        openUrl = input.readString();
                        break;
                    case 306:
                        subtitleIconUrl = input.readString();
                        break;
                    case 312:
                        mediaPlatform = input.readInt32();
                        break;
                    case 322:
                        if (userInfo == null) {
                            userInfo = new Common.UserInfo();
                        }
                        input.readMessage(userInfo);
                        break;
                    case 328:
                        duration = input.readInt64();
                        break;
                    case 336:
                        playForbiddenReason = input.readInt64();
                        break;
                    case 346:
                        recommendReason = input.readString();
                        break;
                    case 354:
                        if (label == null) {
                            label = new Label();
                        }
                        input.readMessage(label);
                        break;
                    case 362:
                        playButtonText = input.readString();
                        break;
                    case 370:
                        toutiaoLvideoText = input.readString();
                        break;
                    case 376:
                        lvUserScore = input.readInt32();
                        break;
                    case 386:
                        if (extra == null) {
                            extra = new Extra();
                        }
                        input.readMessage(extra);
                        break;
                    case 394: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 394);
                        int i = helpTagInfoList == null ? 0 : helpTagInfoList.length;
                        HelpTagInfo[] newArray = new HelpTagInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(helpTagInfoList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new HelpTagInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new HelpTagInfo();
                        input.readMessage(newArray[i]);
                        helpTagInfoList = newArray;
                        break;
                    }
                    case 402: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 402);
                        int i = tagInfoList == null ? 0 : tagInfoList.length;
                        TagInfo[] newArray = new TagInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tagInfoList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TagInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new TagInfo();
                        input.readMessage(newArray[i]);
                        tagInfoList = newArray;
                        break;
                    }
                    case 410: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 410);
                        int i = actorInfoList == null ? 0 : actorInfoList.length;
                        CelebrityInfo[] newArray = new CelebrityInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(actorInfoList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CelebrityInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CelebrityInfo();
                        input.readMessage(newArray[i]);
                        actorInfoList = newArray;
                        break;
                    }
                    case 418: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 418);
                        int i = iconList == null ? 0 : iconList.length;
                        Icon[] newArray = new Icon[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(iconList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Icon();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Icon();
                        input.readMessage(newArray[i]);
                        iconList = newArray;
                        break;
                    }
                    case 426:
                        if (radicalCover == null) {
                            radicalCover = new ImageUrl();
                        }
                        input.readMessage(radicalCover);
                        break;
                    case 434:
                        if (vipControl == null) {
                            vipControl = new VipControl();
                        }
                        input.readMessage(vipControl);
                        break;
                    case 442:
                        if (feedRecommendReason == null) {
                            feedRecommendReason = new RecommendReason();
                        }
                        input.readMessage(feedRecommendReason);
                        break;
                    case 448:
                        favoriteCount = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Album parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Album(), data);
        }

        public static Album parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Album().mergeFrom(input);
        }
    }

    public static final class UserCell extends MessageNano {
        private static volatile UserCell[] _emptyArray;

        public Common.UserInfo userInfo;
        public VipInfo[] vipInfo;
        public UserStatic[] userStatic;
        public VipUser vipUser;

        public static UserCell[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserCell[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserCell() {
            clear();
        }

        public UserCell clear() {
            userInfo = null;
            vipInfo = VipInfo.emptyArray();
            userStatic = UserStatic.emptyArray();
            vipUser = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (userInfo != null) {
                output.writeMessage(1, userInfo);
            }
            if (vipInfo != null && vipInfo.length > 0) {
                for (int i = 0; i < vipInfo.length; i++) {
                    if (vipInfo[i] != null) {
                        output.writeMessage(2, vipInfo[i]);
                    }
                }
            }
            if (userStatic != null && userStatic.length > 0) {
                for (int i = 0; i < userStatic.length; i++) {
                    if (userStatic[i] != null) {
                        output.writeMessage(3, userStatic[i]);
                    }
                }
            }
            if (vipUser != null) {
                output.writeMessage(4, vipUser);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, userInfo);
            }
            if (vipInfo != null && vipInfo.length > 0) {
                for (int i = 0; i < vipInfo.length; i++) {
                    if (vipInfo[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, vipInfo[i]);
                    }
                }
            }
            if (userStatic != null && userStatic.length > 0) {
                for (int i = 0; i < userStatic.length; i++) {
                    if (userStatic[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, userStatic[i]);
                    }
                }
            }
            if (vipUser != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, vipUser);
            }
            return size;
        }

        @Override
        public UserCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (userInfo == null) {
                            userInfo = new Common.UserInfo();
                        }
                        input.readMessage(userInfo);
                        break;
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = vipInfo == null ? 0 : vipInfo.length;
                        VipInfo[] newArray = new VipInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(vipInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new VipInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new VipInfo();
                        input.readMessage(newArray[i]);
                        vipInfo = newArray;
                        break;
                    }
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = userStatic == null ? 0 : userStatic.length;
                        UserStatic[] newArray = new UserStatic[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(userStatic, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserStatic();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new UserStatic();
                        input.readMessage(newArray[i]);
                        userStatic = newArray;
                        break;
                    }
                    case 34:
                        if (vipUser == null) {
                            vipUser = new VipUser();
                        }
                        input.readMessage(vipUser);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserCell(), data);
        }

        public static UserCell parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserCell().mergeFrom(input);
        }
    }

    public static final class QihaoControl extends MessageNano {
        private static volatile QihaoControl[] _emptyArray;

        public boolean enabled;
        public boolean userEnabled;
        public String schema;
        public int vipIdentity;

        public static QihaoControl[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QihaoControl[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QihaoControl() {
            clear();
        }

        public QihaoControl clear() {
            enabled = false;
            userEnabled = false;
            schema = "";
            vipIdentity = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (enabled) {
                output.writeBool(1, enabled);
            }
            if (userEnabled) {
                output.writeBool(2, userEnabled);
            }
            if (!schema.equals("")) {
                output.writeString(3, schema);
            }
            if (vipIdentity != 0) {
                output.writeInt32(4, vipIdentity);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
            }
            if (userEnabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, userEnabled);
            }
            if (!schema.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, schema);
            }
            if (vipIdentity != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, vipIdentity);
            }
            return size;
        }

        @Override
        public QihaoControl mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        enabled = input.readBool();
                        break;
                    case 16:
                        userEnabled = input.readBool();
                        break;
                    case 26:
                        schema = input.readString();
                        break;
                    case 32:
                        vipIdentity = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static QihaoControl parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QihaoControl(), data);
        }

        public static QihaoControl parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QihaoControl().mergeFrom(input);
        }
    }

    public static final class VipUser extends MessageNano {
        private static volatile VipUser[] _emptyArray;

        public String avatarUrl;
        public String title;
        public String subTitle;
        public String btnText;
        public String openUrl;
        public int vipIdentity;
        public String vipEnName;
        public String avatarBorderColor;
        public String titleColor;
        public String subTitleColor;
        public String btnTextColor;
        public String btnBgStartColor;
        public String btnBgEndColor;
        public String orderIcon;
        public String orderText;
        public String orderSchema;
        public boolean displayOrderEntry;
        public int btnType;
        public ImageUrl btnImage;
        public ImageUrl cellBgImage;
        public TextDiagram[] rights;

        public static VipUser[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VipUser[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VipUser() {
            clear();
        }

        public VipUser clear() {
            avatarUrl = "";
            title = "";
            subTitle = "";
            btnText = "";
            openUrl = "";
            vipIdentity = 0;
            vipEnName = "";
            avatarBorderColor = "";
            titleColor = "";
            subTitleColor = "";
            btnTextColor = "";
            btnBgStartColor = "";
            btnBgEndColor = "";
            orderIcon = "";
            orderText = "";
            orderSchema = "";
            displayOrderEntry = false;
            btnType = 0;
            btnImage = null;
            cellBgImage = null;
            rights = TextDiagram.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!avatarUrl.equals("")) {
                output.writeString(1, avatarUrl);
            }
            if (!title.equals("")) {
                output.writeString(2, title);
            }
            if (!subTitle.equals("")) {
                output.writeString(3, subTitle);
            }
            if (!btnText.equals("")) {
                output.writeString(4, btnText);
            }
            if (!openUrl.equals("")) {
                output.writeString(5, openUrl);
            }
            if (vipIdentity != 0) {
                output.writeInt32(6, vipIdentity);
            }
            if (!vipEnName.equals("")) {
                output.writeString(7, vipEnName);
            }
            if (!avatarBorderColor.equals("")) {
                output.writeString(8, avatarBorderColor);
            }
            if (!titleColor.equals("")) {
                output.writeString(9, titleColor);
            }
            if (!subTitleColor.equals("")) {
                output.writeString(10, subTitleColor);
            }
            if (!btnTextColor.equals("")) {
                output.writeString(11, btnTextColor);
            }
            if (!btnBgStartColor.equals("")) {
                output.writeString(12, btnBgStartColor);
            }
            if (!btnBgEndColor.equals("")) {
                output.writeString(13, btnBgEndColor);
            }
            if (!orderIcon.equals("")) {
                output.writeString(14, orderIcon);
            }
            if (!orderText.equals("")) {
                output.writeString(15, orderText);
            }
            if (!orderSchema.equals("")) {
                output.writeString(16, orderSchema);
            }
            if (displayOrderEntry) {
                output.writeBool(17, displayOrderEntry);
            }
            if (btnType != 0) {
                output.writeInt32(18, btnType);
            }
            if (btnImage != null) {
                output.writeMessage(19, btnImage);
            }
            if (cellBgImage != null) {
                output.writeMessage(20, cellBgImage);
            }
            if (rights != null && rights.length > 0) {
                for (int i = 0; i < rights.length; i++) {
                    if (rights[i] != null) {
                        output.writeMessage(21, rights[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!avatarUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, avatarUrl);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if (!subTitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, subTitle);
            }
            if (!btnText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, btnText);
            }
            if (!openUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, openUrl);
            }
            if (vipIdentity != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, vipIdentity);
            }
            if (!vipEnName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, vipEnName);
            }
            if (!avatarBorderColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, avatarBorderColor);
            }
            if (!titleColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, titleColor);
            }
            if (!subTitleColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, subTitleColor);
            }
            if (!btnTextColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, btnTextColor);
            }
            if (!btnBgStartColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, btnBgStartColor);
            }
            if (!btnBgEndColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, btnBgEndColor);
            }
            if (!orderIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, orderIcon);
            }
            if (!orderText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, orderText);
            }
            if (!orderSchema.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, orderSchema);
            }
            if (displayOrderEntry) {
                size += CodedOutputByteBufferNano.computeBoolSize(17, displayOrderEntry);
            }
            if (btnType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, btnType);
            }
            if (btnImage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, btnImage);
            }
            if (cellBgImage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20, cellBgImage);
            }
            if (rights != null && rights.length > 0) {
                for (int i = 0; i < rights.length; i++) {
                    if (rights[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(21, rights[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public VipUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        avatarUrl = input.readString();
                        break;
                    case 18:
                        title = input.readString();
                        break;
                    case 26:
                        subTitle = input.readString();
                        break;
                    case 34:
                        btnText = input.readString();
                        break;
                    case 42:
                        openUrl = input.readString();
                        break;
                    case 48:
                        vipIdentity = input.readInt32();
                        break;
                    case 58:
                        vipEnName = input.readString();
                        break;
                    case 66:
                        avatarBorderColor = input.readString();
                        break;
                    case 74:
                        titleColor = input.readString();
                        break;
                    case 82:
                        subTitleColor = input.readString();
                        break;
                    case 90:
                        btnTextColor = input.readString();
                        break;
                    case 98:
                        btnBgStartColor = input.readString();
                        break;
                    case 106:
                        btnBgEndColor = input.readString();
                        break;
                    case 114:
                        orderIcon = input.readString();
                        break;
                    case 122:
                        orderText = input.readString();
                        break;
                    case 130:
                        orderSchema = input.readString();
                        break;
                    case 136:
                        displayOrderEntry = input.readBool();
                        break;
                    case 144:
                        btnType = input.readInt32();
                        break;
                    case 154:
                        if (btnImage == null) {
                            btnImage = new ImageUrl();
                        }
                        input.readMessage(btnImage);
                        break;
                    case 162:
                        if (cellBgImage == null) {
                            cellBgImage = new ImageUrl();
                        }
                        input.readMessage(cellBgImage);
                        break;
                    case 170: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 170);
                        int i = rights == null ? 0 : rights.length;
                        TextDiagram[] newArray = new TextDiagram[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(rights, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TextDiagram();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new TextDiagram();
                        input.readMessage(newArray[i]);
                        rights = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VipUser parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VipUser(), data);
        }

        public static VipUser parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VipUser().mergeFrom(input);
        }
    }

    public static final class LvideoCell extends MessageNano {
        private static volatile LvideoCell[] _emptyArray;

        public int cellType;
        public int cellSize;
        public int cellStyle;
        public long offset;
        public Album album;
        public ImageCell imageCell;
        public ShortVideo shortVideo;
        public Episode episode;
        public AdCell adCell;
        public UserCell userCell;
        public AlbumRank albumRank;
        public String bgColor;
        public SearchCategoryWord searchCategoryWord;
        public Product product;
        public Property property;
        public TextDiagram textDiagram;
        public Subscribe subscribe;
        public ChildChoiceCell childChoice;
        public SeparatorCell separator;
        public VipUserBannerCell vipUserBannerCell;
        public String logPb;
        public ToolSectionCell toolSectionCell;

        public static LvideoCell[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LvideoCell[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LvideoCell() {
            clear();
        }

        public LvideoCell clear() {
            cellType = 0;
            cellSize = 0;
            cellStyle = 0;
            offset = 0L;
            album = null;
            imageCell = null;
            shortVideo = null;
            episode = null;
            adCell = null;
            userCell = null;
            albumRank = null;
            bgColor = "";
            searchCategoryWord = null;
            product = null;
            property = null;
            textDiagram = null;
            subscribe = null;
            childChoice = null;
            separator = null;
            vipUserBannerCell = null;
            logPb = "";
            toolSectionCell = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (cellType != 0) {
                output.writeInt32(1, cellType);
            }
            if (cellSize != 0) {
                output.writeInt32(2, cellSize);
            }
            if (cellStyle != 0) {
                output.writeInt32(3, cellStyle);
            }
            if (offset != 0L) {
                output.writeInt64(4, offset);
            }
            if (album != null) {
                output.writeMessage(5, album);
            }
            if (imageCell != null) {
                output.writeMessage(6, imageCell);
            }
            if (shortVideo != null) {
                output.writeMessage(7, shortVideo);
            }
            if (episode != null) {
                output.writeMessage(8, episode);
            }
            if (adCell != null) {
                output.writeMessage(9, adCell);
            }
            if (userCell != null) {
                output.writeMessage(10, userCell);
            }
            if (albumRank != null) {
                output.writeMessage(11, albumRank);
            }
            if (!bgColor.equals("")) {
                output.writeString(12, bgColor);
            }
            if (searchCategoryWord != null) {
                output.writeMessage(13, searchCategoryWord);
            }
            if (product != null) {
                output.writeMessage(14, product);
            }
            if (property != null) {
                output.writeMessage(15, property);
            }
            if (textDiagram != null) {
                output.writeMessage(16, textDiagram);
            }
            if (subscribe != null) {
                output.writeMessage(17, subscribe);
            }
            if (childChoice != null) {
                output.writeMessage(18, childChoice);
            }
            if (separator != null) {
                output.writeMessage(19, separator);
            }
            if (vipUserBannerCell != null) {
                output.writeMessage(20, vipUserBannerCell);
            }
            if (!logPb.equals("")) {
                output.writeString(21, logPb);
            }
            if (toolSectionCell != null) {
                output.writeMessage(22, toolSectionCell);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (cellType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, cellType);
            }
            if (cellSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, cellSize);
            }
            if (cellStyle != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, cellStyle);
            }
            if (offset != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, offset);
            }
            if (album != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, album);
            }
            if (imageCell != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, imageCell);
            }
            if (shortVideo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, shortVideo);
            }
            if (episode != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, episode);
            }
            if (adCell != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, adCell);
            }
            if (userCell != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, userCell);
            }
            if (albumRank != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, albumRank);
            }
            if (!bgColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, bgColor);
            }
            if (searchCategoryWord != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, searchCategoryWord);
            }
            if (product != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, product);
            }
            if (property != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, property);
            }
            if (textDiagram != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, textDiagram);
            }
            if (subscribe != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, subscribe);
            }
            if (childChoice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, childChoice);
            }
            if (separator != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, separator);
            }
            if (vipUserBannerCell != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20, vipUserBannerCell);
            }
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, logPb);
            }
            if (toolSectionCell != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(22, toolSectionCell);
            }
            return size;
        }

        @Override
        public LvideoCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        cellType = input.readInt32();
                        break;
                    case 16:
                        cellSize = input.readInt32();
                        break;
                    case 24:
                        cellStyle = input.readInt32();
                        break;
                    case 32:
                        offset = input.readInt64();
                        break;
                    case 42:
                        if (album == null) {
                            album = new Album();
                        }
                        input.readMessage(album);
                        break;
                    case 50:
                        if (imageCell == null) {
                            imageCell = new ImageCell();
                        }
                        input.readMessage(imageCell);
                        break;
                    case 58:
                        if (shortVideo == null) {
                            shortVideo = new ShortVideo();
                        }
                        input.readMessage(shortVideo);
                        break;
                    case 66:
                        if (episode == null) {
                            episode = new Episode();
                        }
                        input.readMessage(episode);
                        break;
                    case 74:
                        if (adCell == null) {
                            adCell = new AdCell();
                        }
                        input.readMessage(adCell);
                        break;
                    case 82:
                        if (userCell == null) {
                            userCell = new UserCell();
                        }
                        input.readMessage(userCell);
                        break;
                    case 90:
                        if (albumRank == null) {
                            albumRank = new AlbumRank();
                        }
                        input.readMessage(albumRank);
                        break;
                    case 98:
                        bgColor = input.readString();
                        break;
                    case 106:
                        if (searchCategoryWord == null) {
                            searchCategoryWord = new SearchCategoryWord();
                        }
                        input.readMessage(searchCategoryWord);
                        break;
                    case 114:
                        if (product == null) {
                            product = new Product();
                        }
                        input.readMessage(product);
                        break;
                    case 122:
                        if (property == null) {
                            property = new Property();
                        }
                        input.readMessage(property);
                        break;
                    case 130:
                        if (textDiagram == null) {
                            textDiagram = new TextDiagram();
                        }
                        input.readMessage(textDiagram);
                        break;
                    case 138:
                        if (subscribe == null) {
                            subscribe = new Subscribe();
                        }
                        input.readMessage(subscribe);
                        break;
                    case 146:
                        if (childChoice == null) {
                            childChoice = new ChildChoiceCell();
                        }
                        input.readMessage(childChoice);
                        break;
                    case 154:
                        if (separator == null) {
                            separator = new SeparatorCell();
                        }
                        input.readMessage(separator);
                        break;
                    case 162:
                        if (vipUserBannerCell == null) {
                            vipUserBannerCell = new VipUserBannerCell();
                        }
                        input.readMessage(vipUserBannerCell);
                        break;
                    case 170:
                        logPb = input.readString();
                        break;
                    case 178:
                        if (toolSectionCell == null) {
                            toolSectionCell = new ToolSectionCell();
                        }
                        input.readMessage(toolSectionCell);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static LvideoCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LvideoCell(), data);
        }

        public static LvideoCell parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LvideoCell().mergeFrom(input);
        }
    }

    public static final class Intro extends MessageNano {
        private static volatile Intro[] _emptyArray;

        public String title;
        public int totalEpisodes;
        public int latestSeq;
        public int ratingScore;
        public int[] albumTypeList;
        public long year;
        public String intro;
        public long playCount;
        public String[] tagList;
        public String[] areaList;
        public int releaseStatus;
        public int seqType;
        public Label label;
        public String award;
        public BoardInfo[] boardInfoList;

        public static Intro[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Intro[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Intro() {
            clear();
        }

        public Intro clear() {
            title = "";
            totalEpisodes = 0;
            latestSeq = 0;
            ratingScore = 0;
            albumTypeList = WireFormatNano.EMPTY_INT_ARRAY;
            year = 0L;
            intro = "";
            playCount = 0L;
            tagList = WireFormatNano.EMPTY_STRING_ARRAY;
            areaList = WireFormatNano.EMPTY_STRING_ARRAY;
            releaseStatus = 0;
            seqType = 0;
            label = null;
            award = "";
            boardInfoList = BoardInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!title.equals("")) {
                output.writeString(1, title);
            }
            if (totalEpisodes != 0) {
                output.writeInt32(2, totalEpisodes);
            }
            if (latestSeq != 0) {
                output.writeInt32(3, latestSeq);
            }
            if (ratingScore != 0) {
                output.writeInt32(4, ratingScore);
            }
            if (albumTypeList != null && albumTypeList.length > 0) {
                for (int i = 0; i < albumTypeList.length; i++) {
                    output.writeInt32(5, albumTypeList[i]);
                }
            }
            if (year != 0L) {
                output.writeInt64(6, year);
            }
            if (!intro.equals("")) {
                output.writeString(7, intro);
            }
            if (playCount != 0L) {
                output.writeInt64(8, playCount);
            }
            if (tagList != null && tagList.length > 0) {
                for (int i = 0; i < tagList.length; i++) {
                    if (tagList[i] != null) {
                        output.writeString(9, tagList[i]);
                    }
                }
            }
            if (areaList != null && areaList.length > 0) {
                for (int i = 0; i < areaList.length; i++) {
                    if (areaList[i] != null) {
                        output.writeString(10, areaList[i]);
                    }
                }
            }
            if (releaseStatus != 0) {
                output.writeInt32(11, releaseStatus);
            }
            if (seqType != 0) {
                output.writeInt32(12, seqType);
            }
            if (label != null) {
                output.writeMessage(13, label);
            }
            if (!award.equals("")) {
                output.writeString(14, award);
            }
            if (boardInfoList != null && boardInfoList.length > 0) {
                for (int i = 0; i < boardInfoList.length; i++) {
                    if (boardInfoList[i] != null) {
                        output.writeMessage(15, boardInfoList[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }
            if (totalEpisodes != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, totalEpisodes);
            }
            if (latestSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, latestSeq);
            }
            if (ratingScore != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, ratingScore);
            }
            if (albumTypeList != null && albumTypeList.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < albumTypeList.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(albumTypeList[i]);
                }
                size += dataSize + CodedOutputByteBufferNano.computeTagSize(5) * albumTypeList.length;
            }
            if (year != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, year);
            }
            if (!intro.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, intro);
            }
            if (playCount != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, playCount);
            }
            if (tagList != null && tagList.length > 0) {
                for (int i = 0; i < tagList.length; i++) {
                    if (tagList[i] != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(9, tagList[i]);
                    }
                }
            }
            if (areaList != null && areaList.length > 0) {
                for (int i = 0; i < areaList.length; i++) {
                    if (areaList[i] != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(10, areaList[i]);
                    }
                }
            }
            if (releaseStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, releaseStatus);
            }
            if (seqType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, seqType);
            }
            if (label != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, label);
            }
            if (!award.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, award);
            }
            if (boardInfoList != null && boardInfoList.length > 0) {
                for (int i = 0; i < boardInfoList.length; i++) {
                    if (boardInfoList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(15, boardInfoList[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public Intro mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        title = input.readString();
                        break;
                    case 16:
                        totalEpisodes = input.readInt32();
                        break;
                    case 24:
                        latestSeq = input.readInt32();
                        break;
                    case 32:
                        ratingScore = input.readInt32();
                        break;
                    case 40: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                        int i = albumTypeList == null ? 0 : albumTypeList.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(albumTypeList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        albumTypeList = newArray;
                        break;
                    }
                    case 42: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            count++;
                        }
                        input.rewindToPosition(startPos);
                        int i = albumTypeList == null ? 0 : albumTypeList.length;
                        int[] newArray = new int[i + count];
                        if (i != 0) {
                            System.arraycopy(albumTypeList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        albumTypeList = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 48:
                        year = input.readInt64();
                        break;
                    case 58:
                        intro = input.readString();
                        break;
                    case 64:
                        playCount = input.readInt64();
                        break;
                    case 74: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i = tagList == null ? 0 : tagList.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tagList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        tagList = newArray;
                        break;
                    }
                    case 82: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        int i = areaList == null ? 0 : areaList.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(areaList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        areaList = newArray;
                        break;
                    }
                    case 88:
                        releaseStatus = input.readInt32();
                        break;
                    case 96:
                        seqType = input.readInt32();
                        break;
                    case 106:
                        if (label == null) {
                            label = new Label();
                        }
                        input.readMessage(label);
                        break;
                    case 114:
                        award = input.readString();
                        break;
                    case 122: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
                        int i = boardInfoList == null ? 0 : boardInfoList.length;
                        BoardInfo[] newArray = new BoardInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(boardInfoList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new BoardInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new BoardInfo();
                        input.readMessage(newArray[i]);
                        boardInfoList = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Intro parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Intro(), data);
        }

        public static Intro parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Intro().mergeFrom(input);
        }
    }

    public static final class UserStatic extends MessageNano {
        private static volatile UserStatic[] _emptyArray;

        public int propertyType;
        public long availableNum;
        public long usedNum;
        public long expiredNum;

        public static UserStatic[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserStatic[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserStatic() {
            clear();
        }

        public UserStatic clear() {
            propertyType = 0;
            availableNum = 0L;
            usedNum = 0L;
            expiredNum = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (propertyType != 0) {
                output.writeInt32(1, propertyType);
            }
            if (availableNum != 0L) {
                output.writeInt64(2, availableNum);
            }
            if (usedNum != 0L) {
                output.writeInt64(3, usedNum);
            }
            if (expiredNum != 0L) {
                output.writeInt64(4, expiredNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (propertyType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, propertyType);
            }
            if (availableNum != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, availableNum);
            }
            if (usedNum != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, usedNum);
            }
            if (expiredNum != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, expiredNum);
            }
            return size;
        }

        @Override
        public UserStatic mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        propertyType = input.readInt32();
                        break;
                    case 16:
                        availableNum = input.readInt64();
                        break;
                    case 24:
                        usedNum = input.readInt64();
                        break;
                    case 32:
                        expiredNum = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserStatic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserStatic(), data);
        }

        public static UserStatic parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserStatic().mergeFrom(input);
        }
    }

    public static final class Icon extends MessageNano {
        private static volatile Icon[] _emptyArray;

        public String imageUrl;
        public String h5Url;
        public boolean isHalfScreenWebView;

        public static Icon[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Icon[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Icon() {
            clear();
        }

        public Icon clear() {
            imageUrl = "";
            h5Url = "";
            isHalfScreenWebView = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!imageUrl.equals("")) {
                output.writeString(1, imageUrl);
            }
            if (!h5Url.equals("")) {
                output.writeString(2, h5Url);
            }
            if (isHalfScreenWebView) {
                output.writeBool(3, isHalfScreenWebView);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!imageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, imageUrl);
            }
            if (!h5Url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, h5Url);
            }
            if (isHalfScreenWebView) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, isHalfScreenWebView);
            }
            return size;
        }

        @Override
        public Icon mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        imageUrl = input.readString();
                        break;
                    case 18:
                        h5Url = input.readString();
                        break;
                    case 24:
                        isHalfScreenWebView = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Icon parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Icon(), data);
        }

        public static Icon parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Icon().mergeFrom(input);
        }
    }

    public static final class AlbumRank extends MessageNano {
        private static volatile AlbumRank[] _emptyArray;

        public long albumId;
        public String title;
        public String subTitle;
        public String simpleIntro;
        public long heat;
        public String heatText;
        public String iconUrl;
        public int rank;
        public long interactionStatus;
        public long interactionControl;
        public String openUrl;
        public String logPb;
        public ImageUrl[] coverList;

        public static AlbumRank[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AlbumRank[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AlbumRank() {
            clear();
        }

        public AlbumRank clear() {
            albumId = 0L;
            title = "";
            subTitle = "";
            simpleIntro = "";
            heat = 0L;
            heatText = "";
            iconUrl = "";
            rank = 0;
            interactionStatus = 0L;
            interactionControl = 0L;
            openUrl = "";
            logPb = "";
            coverList = ImageUrl.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (albumId != 0L) {
                output.writeInt64(1, albumId);
            }
            if (!title.equals("")) {
                output.writeString(2, title);
            }
            if (!subTitle.equals("")) {
                output.writeString(3, subTitle);
            }
            if (!simpleIntro.equals("")) {
                output.writeString(4, simpleIntro);
            }
            if (heat != 0L) {
                output.writeInt64(5, heat);
            }
            if (!heatText.equals("")) {
                output.writeString(6, heatText);
            }
            if (!iconUrl.equals("")) {
                output.writeString(7, iconUrl);
            }
            if (rank != 0) {
                output.writeInt32(8, rank);
            }
            if (interactionStatus != 0L) {
                output.writeInt64(9, interactionStatus);
            }
            if (interactionControl != 0L) {
                output.writeInt64(10, interactionControl);
            }
            if (!openUrl.equals("")) {
                output.writeString(11, openUrl);
            }
            if (!logPb.equals("")) {
                output.writeString(12, logPb);
            }
            if (coverList != null && coverList.length > 0) {
                for (int i = 0; i < coverList.length; i++) {
                    if (coverList[i] != null) {
                        output.writeMessage(13, coverList[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (albumId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, albumId);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if (!subTitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, subTitle);
            }
            if (!simpleIntro.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, simpleIntro);
            }
            if (heat != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, heat);
            }
            if (!heatText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, heatText);
            }
            if (!iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, iconUrl);
            }
            if (rank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, rank);
            }
            if (interactionStatus != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, interactionStatus);
            }
            if (interactionControl != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, interactionControl);
            }
            if (!openUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, openUrl);
            }
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, logPb);
            }
            if (coverList != null && coverList.length > 0) {
                for (int i = 0; i < coverList.length; i++) {
                    if (coverList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(13, coverList[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public AlbumRank mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        albumId = input.readInt64();
                        break;
                    case 18:
                        title = input.readString();
                        break;
                    case 26:
                        subTitle = input.readString();
                        break;
                    case 34:
                        simpleIntro = input.readString();
                        break;
                    case 40:
                        heat = input.readInt64();
                        break;
                    case 50:
                        heatText = input.readString();
                        break;
                    case 58:
                        iconUrl = input.readString();
                        break;
                    case 64:
                        rank = input.readInt32();
                        break;
                    case 72:
                        interactionStatus = input.readInt64();
                        break;
                    case 80:
                        interactionControl = input.readInt64();
                        break;
                    case 90:
                        openUrl = input.readString();
                        break;
                    case 98:
                        logPb = input.readString();
                        break;
                    case 106: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
                        int i = coverList == null ? 0 : coverList.length;
                        ImageUrl[] newArray = new ImageUrl[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(coverList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ImageUrl();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ImageUrl();
                        input.readMessage(newArray[i]);
                        coverList = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AlbumRank parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AlbumRank(), data);
        }

        public static AlbumRank parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AlbumRank().mergeFrom(input);
        }
    }

    public static final class ContentInfo extends MessageNano {
        private static volatile ContentInfo[] _emptyArray;

        public String content;
        public String schema;
        public String descText;

        public static ContentInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContentInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ContentInfo() {
            clear();
        }

        public ContentInfo clear() {
            content = "";
            schema = "";
            descText = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!content.equals("")) {
                output.writeString(1, content);
            }
            if (!schema.equals("")) {
                output.writeString(2, schema);
            }
            if (!descText.equals("")) {
                output.writeString(3, descText);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, content);
            }
            if (!schema.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, schema);
            }
            if (!descText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, descText);
            }
            return size;
        }

        @Override
        public ContentInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        content = input.readString();
                        break;
                    case 18:
                        schema = input.readString();
                        break;
                    case 26:
                        descText = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ContentInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContentInfo(), data);
        }

        public static ContentInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ContentInfo().mergeFrom(input);
        }
    }

    public static final class Product extends MessageNano {
        private static volatile Product[] _emptyArray;

        public long productId;
        public long price;
        public String name;
        public String slogan;
        public long attribute;
        public String openUrl;
        public String buyButtonText;
        public String label;
        public String bottomText;
        public boolean chosen;
        public int productType;
        public String createOrderParams;
        public String detail;
        public boolean autoPayStatus;
        public String logPb;

        public static Product[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Product[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Product() {
            clear();
        }

        public Product clear() {
            productId = 0L;
            price = 0L;
            name = "";
            slogan = "";
            attribute = 0L;
            openUrl = "";
            buyButtonText = "";
            label = "";
            bottomText = "";
            chosen = false;
            productType = 0;
            createOrderParams = "";
            detail = "";
            autoPayStatus = false;
            logPb = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (productId != 0L) {
                output.writeInt64(1, productId);
            }
            if (price != 0L) {
                output.writeInt64(2, price);
            }
            if (!name.equals("")) {
                output.writeString(3, name);
            }
            if (!slogan.equals("")) {
                output.writeString(4, slogan);
            }
            if (attribute != 0L) {
                output.writeInt64(5, attribute);
            }
            if (!openUrl.equals("")) {
                output.writeString(6, openUrl);
            }
            if (!buyButtonText.equals("")) {
                output.writeString(7, buyButtonText);
            }
            if (!label.equals("")) {
                output.writeString(8, label);
            }
            if (!bottomText.equals("")) {
                output.writeString(9, bottomText);
            }
            if (chosen) {
                output.writeBool(10, chosen);
            }
            if (productType != 0) {
                output.writeInt32(11, productType);
            }
            if (!createOrderParams.equals("")) {
                output.writeString(12, createOrderParams);
            }
            if (!detail.equals("")) {
                output.writeString(13, detail);
            }
            if (autoPayStatus) {
                output.writeBool(14, autoPayStatus);
            }
            if (!logPb.equals("")) {
                output.writeString(15, logPb);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (productId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, productId);
            }
            if (price != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, price);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, name);
            }
            if (!slogan.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, slogan);
            }
            if (attribute != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, attribute);
            }
            if (!openUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, openUrl);
            }
            if (!buyButtonText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, buyButtonText);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, label);
            }
            if (!bottomText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, bottomText);
            }
            if (chosen) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, chosen);
            }
            if (productType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, productType);
            }
            if (!createOrderParams.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, createOrderParams);
            }
            if (!detail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, detail);
            }
            if (autoPayStatus) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, autoPayStatus);
            }
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, logPb);
            }
            return size;
        }

        @Override
        public Product mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        productId = input.readInt64();
                        break;
                    case 16:
                        price = input.readInt64();
                        break;
                    case 26:
                        name = input.readString();
                        break;
                    case 34:
                        slogan = input.readString();
                        break;
                    case 40:
                        attribute = input.readInt64();
                        break;
                    case 50:
                        openUrl = input.readString();
                        break;
                    case 58:
                        buyButtonText = input.readString();
                        break;
                    case 66:
                        label = input.readString();
                        break;
                    case 74:
                        bottomText = input.readString();
                        break;
                    case 80:
                        chosen = input.readBool();
                        break;
                    case 88:
                        productType = input.readInt32();
                        break;
                    case 98:
                        createOrderParams = input.readString();
                        break;
                    case 106:
                        detail = input.readString();
                        break;
                    case 112:
                        autoPayStatus = input.readBool();
                        break;
                    case 122:
                        logPb = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Product parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Product(), data);
        }

        public static Product parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Product().mergeFrom(input);
        }
    }

    public static final class TipButton extends MessageNano {
        private static volatile TipButton[] _emptyArray;

        public ContentInfo contentInfo;
        public boolean isHighlight;
        public String tagName;

        public static TipButton[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TipButton[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TipButton() {
            clear();
        }

        public TipButton clear() {
            contentInfo = null;
            isHighlight = false;
            tagName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (contentInfo != null) {
                output.writeMessage(1, contentInfo);
            }
            if (isHighlight) {
                output.writeBool(2, isHighlight);
            }
            if (!tagName.equals("")) {
                output.writeString(3, tagName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (contentInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, contentInfo);
            }
            if (isHighlight) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, isHighlight);
            }
            if (!tagName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, tagName);
            }
            return size;
        }

        @Override
        public TipButton mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (contentInfo == null) {
                            contentInfo = new ContentInfo();
                        }
                        input.readMessage(contentInfo);
                        break;
                    case 16:
                        isHighlight = input.readBool();
                        break;
                    case 26:
                        tagName = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static TipButton parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TipButton(), data);
        }

        public static TipButton parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TipButton().mergeFrom(input);
        }
    }

    public static final class ImageCell extends MessageNano {
        private static volatile ImageCell[] _emptyArray;

        public String title;
        public String subTitle;
        public ImageUrl[] coverList;
        public long activityId;
        public String activityType;
        public String openUrl;
        public String webUrl;
        public ImageUrl radicalCover;
        public Icon[] iconList;

        public static ImageCell[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ImageCell[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ImageCell() {
            clear();
        }

        public ImageCell clear() {
            title = "";
            subTitle = "";
            coverList = ImageUrl.emptyArray();
            activityId = 0L;
            activityType = "";
            openUrl = "";
            webUrl = "";
            radicalCover = null;
            iconList = Icon.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!title.equals("")) {
                output.writeString(1, title);
            }
            if (!subTitle.equals("")) {
                output.writeString(2, subTitle);
            }
            if (coverList != null && coverList.length > 0) {
                for (int i = 0; i < coverList.length; i++) {
                    if (coverList[i] != null) {
                        output.writeMessage(3, coverList[i]);
                    }
                }
            }
            if (activityId != 0L) {
                output.writeInt64(4, activityId);
            }
            if (!activityType.equals("")) {
                output.writeString(5, activityType);
            }
            if (!openUrl.equals("")) {
                output.writeString(6, openUrl);
            }
            if (!webUrl.equals("")) {
                output.writeString(7, webUrl);
            }
            if (radicalCover != null) {
                output.writeMessage(8, radicalCover);
            }
            if (iconList != null && iconList.length > 0) {
                for (int i = 0; i < iconList.length; i++) {
                    if (iconList[i] != null) {
                        output.writeMessage(9, iconList[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }
            if (!subTitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, subTitle);
            }
            if (coverList != null && coverList.length > 0) {
                for (int i = 0; i < coverList.length; i++) {
                    if (coverList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, coverList[i]);
                    }
                }
            }
            if (activityId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, activityId);
            }
            if (!activityType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, activityType);
            }
            if (!openUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, openUrl);
            }
            if (!webUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, webUrl);
            }
            if (radicalCover != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, radicalCover);
            }
            if (iconList != null && iconList.length > 0) {
                for (int i = 0; i < iconList.length; i++) {
                    if (iconList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, iconList[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public ImageCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        title = input.readString();
                        break;
                    case 18:
                        subTitle = input.readString();
                        break;
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = coverList == null ? 0 : coverList.length;
                        ImageUrl[] newArray = new ImageUrl[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(coverList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ImageUrl();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ImageUrl();
                        input.readMessage(newArray[i]);
                        coverList = newArray;
                        break;
                    }
                    case 32:
                        activityId = input.readInt64();
                        break;
                    case 42:
                        activityType = input.readString();
                        break;
                    case 50:
                        openUrl = input.readString();
                        break;
                    case 58:
                        webUrl = input.readString();
                        break;
                    case 66:
                        if (radicalCover == null) {
                            radicalCover = new ImageUrl();
                        }
                        input.readMessage(radicalCover);
                        break;
                    case 74: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i = iconList == null ? 0 : iconList.length;
                        Icon[] newArray = new Icon[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(iconList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Icon();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Icon();
                        input.readMessage(newArray[i]);
                        iconList = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ImageCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ImageCell(), data);
        }

        public static ImageCell parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ImageCell().mergeFrom(input);
        }
    }

    public static final class BoardInfo extends MessageNano {
        private static volatile BoardInfo[] _emptyArray;

        public String iconUrl;
        public String boardName;
        public String openUrl;
        public int boardType;

        public static BoardInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BoardInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BoardInfo() {
            clear();
        }

        public BoardInfo clear() {
            iconUrl = "";
            boardName = "";
            openUrl = "";
            boardType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!iconUrl.equals("")) {
                output.writeString(1, iconUrl);
            }
            if (!boardName.equals("")) {
                output.writeString(2, boardName);
            }
            if (!openUrl.equals("")) {
                output.writeString(3, openUrl);
            }
            if (boardType != 0) {
                output.writeInt32(4, boardType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, iconUrl);
            }
            if (!boardName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, boardName);
            }
            if (!openUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, openUrl);
            }
            if (boardType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, boardType);
            }
            return size;
        }

        @Override
        public BoardInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        iconUrl = input.readString();
                        break;
                    case 18:
                        boardName = input.readString();
                        break;
                    case 26:
                        openUrl = input.readString();
                        break;
                    case 32:
                        boardType = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static BoardInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BoardInfo(), data);
        }

        public static BoardInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BoardInfo().mergeFrom(input);
        }
    }

    public static final class OnvideoInfo extends MessageNano {
        private static volatile OnvideoInfo[] _emptyArray;

        public Material[] materialList;

        public static OnvideoInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OnvideoInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OnvideoInfo() {
            clear();
        }

        public OnvideoInfo clear() {
            materialList = Material.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (materialList != null && materialList.length > 0) {
                for (int i = 0; i < materialList.length; i++) {
                    if (materialList[i] != null) {
                        output.writeMessage(1, materialList[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (materialList != null && materialList.length > 0) {
                for (int i = 0; i < materialList.length; i++) {
                    if (materialList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, materialList[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public OnvideoInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = materialList == null ? 0 : materialList.length;
                        Material[] newArray = new Material[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(materialList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Material();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Material();
                        input.readMessage(newArray[i]);
                        materialList = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static OnvideoInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OnvideoInfo(), data);
        }

        public static OnvideoInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OnvideoInfo().mergeFrom(input);
        }
    }

    public static final class ImageUrl extends MessageNano {
        private static volatile ImageUrl[] _emptyArray;

        public String url;
        public int width;
        public int height;
        public int imageStyle;

        public static ImageUrl[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ImageUrl[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ImageUrl() {
            clear();
        }

        public ImageUrl clear() {
            url = "";
            width = 0;
            height = 0;
            imageStyle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!url.equals("")) {
                output.writeString(1, url);
            }
            if (width != 0) {
                output.writeInt32(2, width);
            }
            if (height != 0) {
                output.writeInt32(3, height);
            }
            if (imageStyle != 0) {
                output.writeInt32(4, imageStyle);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, url);
            }
            if (width != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, width);
            }
            if (height != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, height);
            }
            if (imageStyle != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, imageStyle);
            }
            return size;
        }

        @Override
        public ImageUrl mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        url = input.readString();
                        break;
                    case 16:
                        width = input.readInt32();
                        break;
                    case 24:
                        height = input.readInt32();
                        break;
                    case 32:
                        imageStyle = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ImageUrl parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ImageUrl(), data);
        }

        public static ImageUrl parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ImageUrl().mergeFrom(input);
        }
    }

    public static final class VideoInfo extends MessageNano {
        private static volatile VideoInfo[] _emptyArray;

        public String vid;
        public double duration;
        public String authToken;
        public String businessToken;
        public String playAuthToken;
        public String videoModelStr;

        public static VideoInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VideoInfo() {
            clear();
        }

        public VideoInfo clear() {
            vid = "";
            duration = 0D;
            authToken = "";
            businessToken = "";
            playAuthToken = "";
            videoModelStr = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!vid.equals("")) {
                output.writeString(1, vid);
            }
            if (Double.doubleToLongBits(duration) != Double.doubleToLongBits(0D)) {
                output.writeDouble(2, duration);
            }
            if (!authToken.equals("")) {
                output.writeString(3, authToken);
            }
            if (!businessToken.equals("")) {
                output.writeString(4, businessToken);
            }
            if (!playAuthToken.equals("")) {
                output.writeString(5, playAuthToken);
            }
            if (!videoModelStr.equals("")) {
                output.writeString(6, videoModelStr);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!vid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, vid);
            }
            if (Double.doubleToLongBits(duration) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, duration);
            }
            if (!authToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, authToken);
            }
            if (!businessToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, businessToken);
            }
            if (!playAuthToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, playAuthToken);
            }
            if (!videoModelStr.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, videoModelStr);
            }
            return size;
        }

        @Override
        public VideoInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        vid = input.readString();
                        break;
                    case 17:
                        duration = input.readDouble();
                        break;
                    case 26:
                        authToken = input.readString();
                        break;
                    case 34:
                        businessToken = input.readString();
                        break;
                    case 42:
                        playAuthToken = input.readString();
                        break;
                    case 50:
                        videoModelStr = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VideoInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoInfo(), data);
        }

        public static VideoInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VideoInfo().mergeFrom(input);
        }
    }

    public static final class CelebrityInfo extends MessageNano {
        private static volatile CelebrityInfo[] _emptyArray;

        public long id;
        public String name;
        public String avatarUrl;
        public String role;

        public static CelebrityInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CelebrityInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CelebrityInfo() {
            clear();
        }

        public CelebrityInfo clear() {
            id = 0L;
            name = "";
            avatarUrl = "";
            role = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (!avatarUrl.equals("")) {
                output.writeString(3, avatarUrl);
            }
            if (!role.equals("")) {
                output.writeString(4, role);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (!avatarUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, avatarUrl);
            }
            if (!role.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, role);
            }
            return size;
        }

        @Override
        public CelebrityInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        id = input.readInt64();
                        break;
                    case 18:
                        name = input.readString();
                        break;
                    case 26:
                        avatarUrl = input.readString();
                        break;
                    case 34:
                        role = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CelebrityInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CelebrityInfo(), data);
        }

        public static CelebrityInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CelebrityInfo().mergeFrom(input);
        }
    }

    public static final class AdInfo extends MessageNano {
        private static volatile AdInfo[] _emptyArray;

        public long adId;
        public String rawData;

        public static AdInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AdInfo() {
            clear();
        }

        public AdInfo clear() {
            adId = 0L;
            rawData = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (adId != 0L) {
                output.writeInt64(1, adId);
            }
            if (!rawData.equals("")) {
                output.writeString(2, rawData);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (adId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, adId);
            }
            if (!rawData.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, rawData);
            }
            return size;
        }

        @Override
        public AdInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        adId = input.readInt64();
                        break;
                    case 18:
                        rawData = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AdInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdInfo(), data);
        }

        public static AdInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AdInfo().mergeFrom(input);
        }
    }

    public static final class ChildChoice extends MessageNano {
        private static volatile ChildChoice[] _emptyArray;

        public long id;
        public String name;

        public static ChildChoice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChildChoice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChildChoice() {
            clear();
        }

        public ChildChoice clear() {
            id = 0L;
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            return size;
        }

        @Override
        public ChildChoice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        id = input.readInt64();
                        break;
                    case 18:
                        name = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ChildChoice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChildChoice(), data);
        }

        public static ChildChoice parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChildChoice().mergeFrom(input);
        }
    }

    public static final class SearchCategoryWord extends MessageNano {
        private static volatile SearchCategoryWord[] _emptyArray;

        public String id;
        public String name;

        public static SearchCategoryWord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchCategoryWord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SearchCategoryWord() {
            clear();
        }

        public SearchCategoryWord clear() {
            id = "";
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!id.equals("")) {
                output.writeString(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            return size;
        }

        @Override
        public SearchCategoryWord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        id = input.readString();
                        break;
                    case 18:
                        name = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SearchCategoryWord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchCategoryWord(), data);
        }

        public static SearchCategoryWord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SearchCategoryWord().mergeFrom(input);
        }
    }

    public static final class AdCell extends MessageNano {
        private static volatile AdCell[] _emptyArray;

        public int type;
        public String rawData;

        public static AdCell[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdCell[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AdCell() {
            clear();
        }

        public AdCell clear() {
            type = 0;
            rawData = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!rawData.equals("")) {
                output.writeString(2, rawData);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!rawData.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, rawData);
            }
            return size;
        }

        @Override
        public AdCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        type = input.readInt32();
                        break;
                    case 18:
                        rawData = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AdCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdCell(), data);
        }

        public static AdCell parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AdCell().mergeFrom(input);
        }
    }

    public static final class EpisodeExtraInfo extends MessageNano {
        private static volatile EpisodeExtraInfo[] _emptyArray;

        public String episodeLabel;

        public static EpisodeExtraInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EpisodeExtraInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EpisodeExtraInfo() {
            clear();
        }

        public EpisodeExtraInfo clear() {
            episodeLabel = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!episodeLabel.equals("")) {
                output.writeString(1, episodeLabel);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!episodeLabel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, episodeLabel);
            }
            return size;
        }

        @Override
        public EpisodeExtraInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        episodeLabel = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static EpisodeExtraInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EpisodeExtraInfo(), data);
        }

        public static EpisodeExtraInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EpisodeExtraInfo().mergeFrom(input);
        }
    }

    public static final class TvUIConfig extends MessageNano {
        private static volatile TvUIConfig[] _emptyArray;


        public static TvUIConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TvUIConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TvUIConfig() {
            clear();
        }

        public TvUIConfig clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public TvUIConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static TvUIConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TvUIConfig(), data);
        }

        public static TvUIConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TvUIConfig().mergeFrom(input);
        }
    }

    public static final class VipControl extends MessageNano {
        private static volatile VipControl[] _emptyArray;


        public static VipControl[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VipControl[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VipControl() {
            clear();
        }

        public VipControl clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public VipControl mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VipControl parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VipControl(), data);
        }

        public static VipControl parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VipControl().mergeFrom(input);
        }
    }

    public static final class RecommendReason extends MessageNano {
        private static volatile RecommendReason[] _emptyArray;


        public static RecommendReason[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RecommendReason[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RecommendReason() {
            clear();
        }

        public RecommendReason clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public RecommendReason mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RecommendReason parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecommendReason(), data);
        }

        public static RecommendReason parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RecommendReason().mergeFrom(input);
        }
    }

    public static final class PlayLayer extends MessageNano {
        private static volatile PlayLayer[] _emptyArray;


        public static PlayLayer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayLayer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayLayer() {
            clear();
        }

        public PlayLayer clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public PlayLayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PlayLayer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayLayer(), data);
        }

        public static PlayLayer parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PlayLayer().mergeFrom(input);
        }
    }

    public static final class BlockAction extends MessageNano {
        private static volatile BlockAction[] _emptyArray;


        public static BlockAction[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BlockAction[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BlockAction() {
            clear();
        }

        public BlockAction clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public BlockAction mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static BlockAction parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BlockAction(), data);
        }

        public static BlockAction parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BlockAction().mergeFrom(input);
        }
    }

    public static final class ShortVideo extends MessageNano {
        private static volatile ShortVideo[] _emptyArray;


        public static ShortVideo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShortVideo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ShortVideo() {
            clear();
        }

        public ShortVideo clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public ShortVideo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ShortVideo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShortVideo(), data);
        }

        public static ShortVideo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ShortVideo().mergeFrom(input);
        }
    }

    public static final class InteractionControlInfo extends MessageNano {
        private static volatile InteractionControlInfo[] _emptyArray;


        public static InteractionControlInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InteractionControlInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public InteractionControlInfo() {
            clear();
        }

        public InteractionControlInfo clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public InteractionControlInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static InteractionControlInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InteractionControlInfo(), data);
        }

        public static InteractionControlInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new InteractionControlInfo().mergeFrom(input);
        }
    }

    public static final class Playlist extends MessageNano {
        private static volatile Playlist[] _emptyArray;


        public static Playlist[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Playlist[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Playlist() {
            clear();
        }

        public Playlist clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public Playlist mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Playlist parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Playlist(), data);
        }

        public static Playlist parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Playlist().mergeFrom(input);
        }
    }

    public static final class SubscribeItem extends MessageNano {
        private static volatile SubscribeItem[] _emptyArray;


        public static SubscribeItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SubscribeItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SubscribeItem() {
            clear();
        }

        public SubscribeItem clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public SubscribeItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SubscribeItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SubscribeItem(), data);
        }

        public static SubscribeItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SubscribeItem().mergeFrom(input);
        }
    }

    public static final class Question extends MessageNano {
        private static volatile Question[] _emptyArray;


        public static Question[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Question[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Question() {
            clear();
        }

        public Question clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public Question mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Question parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Question(), data);
        }

        public static Question parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Question().mergeFrom(input);
        }
    }

    public static final class PlayerOperationSet extends MessageNano {
        private static volatile PlayerOperationSet[] _emptyArray;


        public static PlayerOperationSet[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerOperationSet[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerOperationSet() {
            clear();
        }

        public PlayerOperationSet clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public PlayerOperationSet mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PlayerOperationSet parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerOperationSet(), data);
        }

        public static PlayerOperationSet parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PlayerOperationSet().mergeFrom(input);
        }
    }

    public static final class OrderMessage extends MessageNano {
        private static volatile OrderMessage[] _emptyArray;


        public static OrderMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderMessage() {
            clear();
        }

        public OrderMessage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public OrderMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static OrderMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderMessage(), data);
        }

        public static OrderMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OrderMessage().mergeFrom(input);
        }
    }

    public static final class LandingPageResult extends MessageNano {
        private static volatile LandingPageResult[] _emptyArray;


        public static LandingPageResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LandingPageResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LandingPageResult() {
            clear();
        }

        public LandingPageResult clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public LandingPageResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static LandingPageResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LandingPageResult(), data);
        }

        public static LandingPageResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LandingPageResult().mergeFrom(input);
        }
    }

    public static final class InfoControl extends MessageNano {
        private static volatile InfoControl[] _emptyArray;


        public static InfoControl[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InfoControl[0];
                    }
                }
            }
            return _emptyArray;
        }

        public InfoControl() {
            clear();
        }

        public InfoControl clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public InfoControl mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static InfoControl parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InfoControl(), data);
        }

        public static InfoControl parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new InfoControl().mergeFrom(input);
        }
    }

    public static final class SimpleAlbum extends MessageNano {
        private static volatile SimpleAlbum[] _emptyArray;


        public static SimpleAlbum[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SimpleAlbum[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SimpleAlbum() {
            clear();
        }

        public SimpleAlbum clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public SimpleAlbum mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SimpleAlbum parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SimpleAlbum(), data);
        }

        public static SimpleAlbum parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SimpleAlbum().mergeFrom(input);
        }
    }

    public static final class SimplePlayList extends MessageNano {
        private static volatile SimplePlayList[] _emptyArray;


        public static SimplePlayList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SimplePlayList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SimplePlayList() {
            clear();
        }

        public SimplePlayList clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public SimplePlayList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SimplePlayList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SimplePlayList(), data);
        }

        public static SimplePlayList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SimplePlayList().mergeFrom(input);
        }
    }

    public static final class LvideoCellList extends MessageNano {
        private static volatile LvideoCellList[] _emptyArray;

        public LvideoCell[] cells;

        public static LvideoCellList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LvideoCellList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LvideoCellList() {
            clear();
        }

        public LvideoCellList clear() {
            cells = LvideoCell.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (cells != null && cells.length > 0) {
                for (int i = 0; i < cells.length; i++) {
                    if (cells[i] != null) {
                        output.writeMessage(1, cells[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (cells != null && cells.length > 0) {
                for (int i = 0; i < cells.length; i++) {
                    if (cells[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, cells[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public LvideoCellList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = cells == null ? 0 : cells.length;
                        LvideoCell[] newArray = new LvideoCell[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(cells, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new LvideoCell();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new LvideoCell();
                        input.readMessage(newArray[i]);
                        cells = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static LvideoCellList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LvideoCellList(), data);
        }

        public static LvideoCellList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LvideoCellList().mergeFrom(input);
        }
    }
}
