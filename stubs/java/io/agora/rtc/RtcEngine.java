// Stand-in for the Agora voice SDK (io.agora.rtc), not the real library. It carries no audio: it
// keeps the channel and client role and answers the event handler as the engine's calls imply
// (join success, role changed once joined). Callbacks run on the calling thread.
package io.agora.rtc;

import android.content.Context;

import java.util.Random;

public class RtcEngine {

    private final IRtcEngineEventHandler handler;
    private int clientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE;
    private boolean joined;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId,
                                                IRtcEngineEventHandler handler) throws Exception {
        return new RtcEngine(handler);
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int enableDeepLearningDenoise(boolean enabled) {
        return 0;
    }

    public synchronized int setClientRole(int role) {
        int oldRole = clientRole;
        clientRole = role;
        if (joined && oldRole != role) {
            handler.onClientRoleChanged(oldRole, role);
        }
        return 0;
    }

    public synchronized int joinChannel(String token, String channelName, String optionalInfo,
                                        int optionalUid) {
        // A uid of 0 asks the engine to pick one.
        int uid = optionalUid != 0 ? optionalUid : new Random().nextInt(Integer.MAX_VALUE) + 1;
        joined = true;
        // Joined at once, so no time elapses between the call and its answer.
        handler.onJoinChannelSuccess(channelName, uid, 0);
        return 0;
    }

    /**
     * Agora answers a leave with onLeaveChannel, but here only the joined flag clears, so role
     * changes after this fire nothing.
     */
    public synchronized int leaveChannel() {
        joined = false;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }
}
