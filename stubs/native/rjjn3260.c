/*
 * Stand-in for the native RMA engine library rjjn3260, which cannot be had.
 *
 * It implements the native methods of com.altarel.media.core.ns.Core that the Java code calls,
 * and plays a .rm clip plainly from its container: PROP gives the length, bit rate and preroll,
 * CONT the title, author, copyright and comment, a video MDPR the width and height, and DATA the
 * packets. It buffers over the preroll, or a second where the clip gives none. Nothing is decoded
 * or rendered; the position follows the clock.
 *
 * _processIdle drives the engine: under the lock it works out which callbacks are due, and the
 * engine's own callback thread delivers them after, one at a time and in order, so that a callback
 * that waits for the player never holds up the thread that called _processIdle.
 *
 * Settings (Java system properties):
 *   rjjn3260.root       folder that stands in for the stream server's content (http, rtsp, pnm)
 *   rjjn3260.user       when set, network URLs need this user name ...
 *   rjjn3260.password   ... and this password
 *   rjjn3260.bandwidth  bits per second the network delivers; unset, data comes at the clip's rate
 */
#include <jni.h>
#include <errno.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#include "com_altarel_media_core_ns_Core.h"

#define SEVERITY_ERROR 3
#define POSITION_REPORT_MS 100

typedef struct {
	long ts;
	int len;
} Packet;

/* what the engine reads from a .rm container */
typedef struct {
	char title[256], author[256], copyright[256], comment[1024];
	long length, bitRate, preroll;
	int video, width, height;
	Packet *packets;
	int numPackets;
	long dataEnd;
	int cutOff;
} Clip;

typedef struct Engine {
	int handle;
	jobject core;
	int hasPlayer;
	struct Engine *next;

	int open;
	Clip clip;

	/* playback */
	int infoSent, needSite;
	int buffering, bufReported;
	double ahead;
	int playing, beginPending, done, failed;
	double pos, lastTick, lastReport;
	int stats;
	int siteW, siteH, sticky;
	long window;
} Engine;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t due = PTHREAD_COND_INITIALIZER;
static JavaVM *vm = NULL;
static Engine *engines = NULL;
static int lastHandle = 0;
static int volume = 100;
static int muted = 0;
static double bandwidth = 0;

/* callbacks gathered under the lock and delivered after it */
enum { EV_POSLEN, EV_BUFFERING, EV_BEGIN, EV_TAC, EV_SIZE, EV_ERROR, EV_NEEDSITE, EV_DONE };
typedef struct {
	int type;
	jobject core;
	int handle;
	long a, b;
	long s[8];
	int withStats;
	char *text[4];
} Event;

static Event *events = NULL;
static int numEvents = 0, maxEvents = 0;

static double now()
{
	struct timespec t;
	clock_gettime(CLOCK_MONOTONIC, &t);
	return t.tv_sec * 1000.0 + t.tv_nsec / 1000000.0;
}

static Engine *find(int handle)
{
	Engine *e;
	for (e = engines; e != NULL; e = e->next)
		if (e->handle == handle)
			return e;
	return NULL;
}

static Event *addEvent(JNIEnv *env, Engine *e, int type)
{
	Event *ev;
	if (numEvents == maxEvents) {
		maxEvents = maxEvents ? maxEvents * 2 : 16;
		events = realloc(events, maxEvents * sizeof(Event));
	}
	ev = &events[numEvents++];
	memset(ev, 0, sizeof(Event));
	ev->type = type;
	ev->core = (*env)->NewGlobalRef(env, e->core);
	ev->handle = e->handle;
	return ev;
}

static void clearClip(Engine *e)
{
	free(e->clip.packets);
	memset(&e->clip, 0, sizeof(Clip));
	e->open = 0;
	e->infoSent = e->needSite = 0;
	e->buffering = e->bufReported = e->playing = e->beginPending = e->done = e->failed = 0;
	e->ahead = e->pos = 0;
}

/* ---------------------------------------------------------------- Java helpers */

static void check(JNIEnv *env)
{
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionDescribe(env);
		(*env)->ExceptionClear(env);
	}
}

/* a C copy of a Java string, or NULL for null */
static char *copyString(JNIEnv *env, jstring s)
{
	const char *chars;
	char *copy;
	if (s == NULL)
		return NULL;
	chars = (*env)->GetStringUTFChars(env, s, NULL);
	copy = strdup(chars);
	(*env)->ReleaseStringUTFChars(env, s, chars);
	return copy;
}

static char *property(JNIEnv *env, const char *name)
{
	jclass sys = (*env)->FindClass(env, "java/lang/System");
	jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
	jstring value = (jstring) (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, name));
	check(env);
	return copyString(env, value);
}

/* clip strings are Latin-1 */
static jstring latin1(JNIEnv *env, const char *s)
{
	jsize n = (jsize) strlen(s), i;
	jchar *chars = malloc((n + 1) * sizeof(jchar));
	jstring str;
	for (i = 0; i < n; i++)
		chars[i] = (unsigned char) s[i];
	str = (*env)->NewString(env, chars, n);
	free(chars);
	return str;
}

static char *fieldText(JNIEnv *env, jobject obj, const char *name)
{
	jclass cls = (*env)->GetObjectClass(env, obj);
	char *copy = copyString(env, (jstring) (*env)->GetObjectField(env, obj, (*env)->GetFieldID(env, cls, name, "Ljava/lang/String;")));
	return copy ? copy : strdup("");
}

/* createErrorInfoObject, then setText and setSeverity, then onErrorOccured */
static void reportError(JNIEnv *env, jobject core, const char *text)
{
	jclass cls = (*env)->GetObjectClass(env, core);
	jmethodID create = (*env)->GetMethodID(env, cls, "createErrorInfoObject", "(I)Lcom/altarel/util/RMErrorInfo;");
	jmethodID occured = (*env)->GetMethodID(env, cls, "onErrorOccured", "(Lcom/altarel/util/RMErrorInfo;)V");
	jobject info = (*env)->CallObjectMethod(env, core, create, 0);
	jclass infoCls;
	check(env);
	if (info == NULL)
		return;
	infoCls = (*env)->GetObjectClass(env, info);
	(*env)->CallVoidMethod(env, info, (*env)->GetMethodID(env, infoCls, "setText", "(Ljava/lang/String;)V"), latin1(env, text));
	check(env);
	(*env)->CallVoidMethod(env, info, (*env)->GetMethodID(env, infoCls, "setSeverity", "(I)V"), SEVERITY_ERROR);
	check(env);
	(*env)->CallVoidMethod(env, core, occured, info);
	check(env);
}

/* ---------------------------------------------------------------- the .rm container */

static unsigned long be(const unsigned char *p, int n)
{
	unsigned long v = 0;
	while (n-- > 0)
		v = (v << 8) | *p++;
	return v;
}

/* copies a string of n bytes at *p that must lie before end; returns 0 when it doesn't */
static int takeString(const unsigned char **p, const unsigned char *end, int n, char *out, int size)
{
	int keep = n < size - 1 ? n : size - 1;
	if (*p + n > end)
		return 0;
	memcpy(out, *p, keep);
	out[keep] = 0;
	*p += n;
	return 1;
}

static void readCONT(Clip *c, const unsigned char *p, const unsigned char *end)
{
	char *fields[4];
	int sizes[4], i;
	fields[0] = c->title; sizes[0] = sizeof(c->title);
	fields[1] = c->author; sizes[1] = sizeof(c->author);
	fields[2] = c->copyright; sizes[2] = sizeof(c->copyright);
	fields[3] = c->comment; sizes[3] = sizeof(c->comment);
	p += 2; /* object version */
	for (i = 0; i < 4 && p + 2 <= end; i++) {
		int n = (int) be(p, 2);
		p += 2;
		if (!takeString(&p, end, n, fields[i], sizes[i]))
			return;
	}
}

static void readMDPR(Clip *c, const unsigned char *p, const unsigned char *end)
{
	char text[2][256];
	unsigned long typeLen;
	int i;
	p += 2 + 2 + 4 * 7; /* version, stream number, bit rates, packet sizes, start, preroll, duration */
	for (i = 0; i < 2; i++) { /* stream name, mime type */
		int n;
		if (p >= end)
			return;
		n = *p++;
		if (!takeString(&p, end, n, text[i], sizeof(text[i])))
			return;
	}
	if (strcmp(text[1], "video/x-pn-realvideo") != 0 || p + 4 > end)
		return;
	typeLen = be(p, 4);
	p += 4;
	/* size, "VIDO", codec, width, height */
	if (typeLen >= 16 && p + 16 <= end && memcmp(p + 4, "VIDO", 4) == 0) {
		c->video = 1;
		c->width = (int) be(p + 12, 2);
		c->height = (int) be(p + 14, 2);
	}
}

/* reads the DATA chunk's packets from p; the chunk claims size bytes and count packets */
static void readDATA(Clip *c, const unsigned char *p, const unsigned char *end, unsigned long count)
{
	const unsigned char *q = p;
	c->packets = malloc((count + 1) * sizeof(Packet));
	while (c->numPackets < (int) count && q + 12 <= end) {
		int len = (int) be(q + 2, 2);
		if (len < 12 || q + len > end)
			break;
		c->packets[c->numPackets].ts = (long) be(q + 6, 4);
		c->packets[c->numPackets].len = len;
		c->numPackets++;
		q += len;
	}
	c->cutOff = c->numPackets < (int) count;
	c->dataEnd = c->numPackets ? c->packets[c->numPackets - 1].ts : 0;
}

/* returns NULL when the clip is read, else the error text in buf */
static const char *readClip(Clip *c, const char *path, char *buf, size_t size)
{
	FILE *f = fopen(path, "rb");
	unsigned char *data;
	const unsigned char *p, *end;
	long n;
	int gotProp = 0, gotData = 0;

	if (f == NULL) {
		snprintf(buf, size, "Unable to open %s: %s", path, strerror(errno));
		return buf;
	}
	fseek(f, 0, SEEK_END);
	n = ftell(f);
	fseek(f, 0, SEEK_SET);
	data = malloc(n > 0 ? n : 1);
	if (n <= 0 || fread(data, 1, n, f) != (size_t) n) {
		fclose(f);
		free(data);
		snprintf(buf, size, "Unable to read %s.", path);
		return buf;
	}
	fclose(f);
	end = data + n;

	if (n < 18 || memcmp(data, ".RMF", 4) != 0) {
		free(data);
		snprintf(buf, size, "%s is not a RealMedia clip.", path);
		return buf;
	}
	p = data + be(data + 4, 4);
	while (p + 10 <= end && !gotData) {
		unsigned long id = be(p, 4), len = be(p + 4, 4);
		const unsigned char *body = p + 8, *chunkEnd = (len > (unsigned long) (end - p)) ? end : p + len;
		if (len < 10)
			break;
		if (id == 0x50524f50UL && chunkEnd - body >= 42) { /* PROP */
			c->bitRate = (long) be(body + 6, 4);
			c->length = (long) be(body + 22, 4);
			c->preroll = (long) be(body + 26, 4);
			gotProp = 1;
		} else if (id == 0x434f4e54UL) { /* CONT */
			readCONT(c, body, chunkEnd);
		} else if (id == 0x4d445052UL) { /* MDPR */
			readMDPR(c, body, chunkEnd);
		} else if (id == 0x44415441UL && body + 10 <= end) { /* DATA */
			readDATA(c, body + 10, chunkEnd, be(body + 2, 4));
			gotData = 1;
		}
		p += len;
	}
	free(data);
	if (!gotProp || !gotData) {
		free(c->packets);
		c->packets = NULL;
		c->numPackets = 0;
		snprintf(buf, size, "%s is not a RealMedia clip.", path);
		return buf;
	}
	return NULL;
}

/* the clip's path for a URL, or NULL */
static char *clipPath(JNIEnv *env, const char *url, int *network)
{
	const char *rest;
	char *path, *out, *root = NULL;
	size_t n;

	*network = 0;
	if (strncmp(url, "file:", 5) == 0) {
		rest = url + 5;
		if (strncmp(rest, "//", 2) == 0) {
			rest += 2;
			if (*rest != '/')
				rest = strchr(rest, '/');
		}
	} else {
		rest = strstr(url, "://");
		if (rest == NULL)
			return NULL;
		*network = 1;
		rest = strchr(rest + 3, '/');
		root = property(env, "rjjn3260.root");
		if (root == NULL)
			root = strdup(".");
	}
	if (rest == NULL) {
		free(root);
		return NULL;
	}
	n = strcspn(rest, "?#");
	path = malloc((root ? strlen(root) : 0) + n + 1);
	strcpy(path, root ? root : "");
	out = path + strlen(path);
	while (n > 0) {
		if (*rest == '%' && n >= 3) {
			char hex[3] = { rest[1], rest[2], 0 };
			*out++ = (char) strtol(hex, NULL, 16);
			rest += 3;
			n -= 3;
		} else {
			*out++ = *rest++;
			n--;
		}
	}
	*out = 0;
	free(root);
	return path;
}

/* asks the core for credentials when the server wants them; returns 0 when they are wrong */
static int signIn(JNIEnv *env, jobject core)
{
	char *user = property(env, "rjjn3260.user");
	char *pass, *givenUser, *givenPass;
	jobject args;
	int ok;
	if (user == NULL)
		return 1;
	pass = property(env, "rjjn3260.password");
	args = (*env)->CallObjectMethod(env, core,
		(*env)->GetMethodID(env, (*env)->GetObjectClass(env, core), "getAuthentication", "(I)Lcom/altarel/media/AuthCallbackArgs;"), 0);
	check(env);
	if (args == NULL) {
		ok = 0;
	} else {
		givenUser = fieldText(env, args, "username");
		givenPass = fieldText(env, args, "password");
		ok = strcmp(givenUser, user) == 0 && strcmp(givenPass, pass ? pass : "") == 0;
		free(givenUser);
		free(givenPass);
	}
	free(user);
	free(pass);
	return ok;
}

/* ---------------------------------------------------------------- playback */

/* the data that can be had: the clip's length, or where a cut-off clip's data ends */
static double dataLimit(Engine *e)
{
	return e->clip.cutOff ? (double) e->clip.dataEnd : (double) e->clip.length;
}

/* the data buffered before playing: the clip's preroll, or a second where the clip gives none */
static long bufferTarget(Engine *e)
{
	return e->clip.preroll > 0 ? e->clip.preroll : 1000;
}

static void startBuffering(Engine *e)
{
	e->buffering = 1;
	e->bufReported = 0;
	e->ahead = 0;
}

static void positionEvent(JNIEnv *env, Engine *e, double t)
{
	Event *ev = addEvent(env, e, EV_POSLEN);
	long received = (long) (e->pos + e->ahead), bits = 0, recent = 0;
	int i, count = 0;
	ev->a = (long) e->pos;
	ev->b = e->clip.length;
	e->lastReport = t;
	if (!e->stats)
		return;
	/* the packets received so far: those up to the end of the buffered data */
	for (i = 0; i < e->clip.numPackets && e->clip.packets[i].ts <= received; i++) {
		count++;
		bits += e->clip.packets[i].len * 8L;
		if (e->clip.packets[i].ts > received - 1000)
			recent += e->clip.packets[i].len * 8L;
	}
	ev->withStats = 1;
	ev->s[0] = count;	/* normal */
	ev->s[1] = 0;		/* recovered */
	ev->s[2] = count;	/* received */
	ev->s[3] = 0;		/* lost */
	ev->s[4] = 0;		/* late */
	ev->s[5] = e->clip.bitRate;	/* clip */
	ev->s[6] = received > 0 ? bits * 1000 / received : 0;	/* average */
	ev->s[7] = recent * 1000 / (received < 1000 ? (received > 0 ? received : 1) : 1000);	/* current */
}

static void tick(JNIEnv *env, Engine *e, double t)
{
	double dt = t - e->lastTick, rate = 1.0, limit = dataLimit(e);
	e->lastTick = t;
	if (!e->open || e->failed)
		return;

	if (!e->infoSent) {
		Event *ev;
		e->infoSent = 1;
		ev = addEvent(env, e, EV_POSLEN);
		ev->a = 0;
		ev->b = e->clip.length;
		ev = addEvent(env, e, EV_TAC);
		ev->text[0] = strdup(e->clip.title);
		ev->text[1] = strdup(e->clip.author);
		ev->text[2] = strdup(e->clip.copyright);
		ev->text[3] = strdup(e->clip.comment);
		if (e->clip.video) {
			ev = addEvent(env, e, EV_SIZE);
			ev->a = (e->sticky && e->siteW > 0) ? e->siteW : e->clip.width;
			ev->b = (e->sticky && e->siteH > 0) ? e->siteH : e->clip.height;
		}
		addEvent(env, e, EV_BUFFERING)->a = 0; /* a new clip's buffer starts empty */
		ev = addEvent(env, e, EV_NEEDSITE);
		ev->a = e->clip.video ? 1 : 2;
		startBuffering(e);
		return;
	}

	if (bandwidth > 0 && e->clip.bitRate > 0)
		rate = bandwidth / e->clip.bitRate;

	if (e->buffering) {
		int pct;
		e->ahead += dt * rate;
		if (e->ahead >= bufferTarget(e) || e->pos + e->ahead >= limit) {
			pct = 100;
			e->buffering = 0;
		} else {
			pct = (int) (e->ahead * 100 / bufferTarget(e)) / 10 * 10;
		}
		if (pct > e->bufReported) {
			addEvent(env, e, EV_BUFFERING)->a = pct;
			e->bufReported = pct;
		}
		return;
	}

	if (!e->playing)
		return;
	if (e->beginPending) {
		e->beginPending = 0;
		addEvent(env, e, EV_BEGIN);
	}
	e->pos += dt;
	e->ahead += dt * (rate - 1.0);
	if (e->pos + e->ahead > limit)
		e->ahead = limit - e->pos;

	if (e->clip.cutOff && e->pos >= limit) {
		char text[300];
		e->pos = limit;
		e->playing = 0;
		e->failed = 1;
		positionEvent(env, e, t);
		snprintf(text, sizeof(text), "The clip's data ended at %ld ms of %ld ms.", e->clip.dataEnd, e->clip.length);
		addEvent(env, e, EV_ERROR)->text[0] = strdup(text);
	} else if (e->pos >= e->clip.length) {
		e->pos = (double) e->clip.length;
		e->playing = 0;
		positionEvent(env, e, t);
		addEvent(env, e, EV_DONE); /* done once the last position is delivered */
	} else {
		if (t - e->lastReport >= POSITION_REPORT_MS)
			positionEvent(env, e, t);
		if (e->ahead <= 0) /* the buffer ran dry: stall until it is full again */
			startBuffering(e);
	}
}

static void deliver(JNIEnv *env, Event *ev)
{
	jclass cls = (*env)->GetObjectClass(env, ev->core);
	jobject core = ev->core;
	switch (ev->type) {
	case EV_POSLEN:
		if (ev->withStats)
			(*env)->CallVoidMethod(env, core, (*env)->GetMethodID(env, cls, "onPosLengthAndStats", "(JJJJJJJJJJ)V"),
				(jlong) ev->a, (jlong) ev->b, (jlong) ev->s[0], (jlong) ev->s[1], (jlong) ev->s[2], (jlong) ev->s[3],
				(jlong) ev->s[4], (jlong) ev->s[5], (jlong) ev->s[6], (jlong) ev->s[7]);
		else
			(*env)->CallVoidMethod(env, core, (*env)->GetMethodID(env, cls, "onPosLength", "(JJ)V"), (jlong) ev->a, (jlong) ev->b);
		break;
	case EV_BUFFERING:
		(*env)->CallVoidMethod(env, core, (*env)->GetMethodID(env, cls, "onBuffering", "(I)V"), (jint) ev->a);
		break;
	case EV_BEGIN:
		(*env)->CallVoidMethod(env, core, (*env)->GetMethodID(env, cls, "onBegin", "(I)V"), 0);
		break;
	case EV_TAC:
		(*env)->CallVoidMethod(env, core,
			(*env)->GetMethodID(env, cls, "onTACChanged", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V"),
			latin1(env, ev->text[0]), latin1(env, ev->text[1]), latin1(env, ev->text[2]), latin1(env, ev->text[3]));
		break;
	case EV_SIZE:
		(*env)->CallVoidMethod(env, core, (*env)->GetMethodID(env, cls, "onSizeChanging", "(II)V"), (jint) ev->a, (jint) ev->b);
		break;
	case EV_ERROR:
		reportError(env, core, ev->text[0]);
		break;
	case EV_NEEDSITE:
	case EV_DONE: {
		Engine *e;
		pthread_mutex_lock(&lock);
		if ((e = find(ev->handle)) != NULL && e->infoSent) {
			if (ev->type == EV_NEEDSITE)
				e->needSite = (int) ev->a;
			else if (!e->playing && e->pos >= e->clip.length)
				e->done = 1;
		}
		pthread_mutex_unlock(&lock);
		break;
	}
	}
	check(env);
}

/* the callback thread: delivers the due callbacks */
static void *deliverer(void *arg)
{
	JNIEnv *env;
	JavaVMAttachArgs args = { JNI_VERSION_1_2, "rjjn3260 callbacks", NULL };
	(*vm)->AttachCurrentThreadAsDaemon(vm, (void **) &env, &args);
	for (;;) {
		Event *taken;
		int n, i;
		pthread_mutex_lock(&lock);
		while (numEvents == 0)
			pthread_cond_wait(&due, &lock);
		taken = events;
		n = numEvents;
		events = NULL;
		numEvents = maxEvents = 0;
		pthread_mutex_unlock(&lock);

		for (i = 0; i < n; i++) {
			int k;
			deliver(env, &taken[i]);
			(*env)->DeleteGlobalRef(env, taken[i].core);
			for (k = 0; k < 4; k++)
				free(taken[i].text[k]);
		}
		free(taken);
	}
	return NULL;
}

/* ---------------------------------------------------------------- native methods */

/* runs body on the core's engine under the lock; false when there is none, or, for WITH_CLIP,
 * when it has no open clip */
#define WITH_ENGINE(handle, needClip, body) \
	Engine *e; \
	int ok = 0; \
	pthread_mutex_lock(&lock); \
	if ((e = find(handle)) != NULL && (!(needClip) || e->open)) { \
		ok = 1; \
		body; \
	} \
	pthread_mutex_unlock(&lock); \
	return ok ? JNI_TRUE : JNI_FALSE;
#define WITH_CLIP(handle, body) WITH_ENGINE(handle, 1, body)


JNIEXPORT jint JNICALL Java_com_altarel_media_core_ns_Core__1initRMACore(JNIEnv *env, jobject core)
{
	Engine *e = calloc(1, sizeof(Engine));
	char *bw = property(env, "rjjn3260.bandwidth");
	pthread_mutex_lock(&lock);
	if (vm == NULL) {
		pthread_t thread;
		(*env)->GetJavaVM(env, &vm);
		pthread_create(&thread, NULL, deliverer, NULL);
		pthread_detach(thread);
	}
	bandwidth = bw ? atof(bw) : 0;
	e->core = (*env)->NewGlobalRef(env, core);
	e->handle = ++lastHandle;
	e->next = engines;
	engines = e;
	pthread_mutex_unlock(&lock);
	free(bw);
	return e->handle;
}

JNIEXPORT jboolean JNICALL Java_com_altarel_media_core_ns_Core__1closeCore(JNIEnv *env, jobject core, jint handle)
{
	Engine **pe, *e = NULL;
	pthread_mutex_lock(&lock);
	for (pe = &engines; *pe != NULL; pe = &(*pe)->next) {
		if ((*pe)->handle == handle) {
			e = *pe;
			*pe = e->next;
			break;
		}
	}
	pthread_mutex_unlock(&lock);
	if (e == NULL)
		return JNI_FALSE;
	clearClip(e);
	(*env)->DeleteGlobalRef(env, e->core);
	free(e);
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_altarel_media_core_ns_Core__1createPlayer(JNIEnv *env, jobject core, jint handle)
{
	WITH_ENGINE(handle, 0, {
		clearClip(e);
		e->hasPlayer = 1;
	})
}

JNIEXPORT jboolean JNICALL Java_com_altarel_media_core_ns_Core__1destroyPlayer(JNIEnv *env, jobject core, jint handle)
{
	WITH_ENGINE(handle, 0, {
		clearClip(e);
		e->hasPlayer = 0;
	})
}

JNIEXPORT jboolean JNICALL Java_com_altarel_media_core_ns_Core__1openURL(JNIEnv *env, jobject core, jint handle, jstring url)
{
	Engine *e;
	Clip clip;
	const char *chars = (*env)->GetStringUTFChars(env, url, NULL);
	const char *err = NULL;
	char buf[1200], *path;
	int network;

	memset(&clip, 0, sizeof(clip));
	path = clipPath(env, chars, &network);
	if (path == NULL) {
		snprintf(buf, sizeof(buf), "Unable to open %s: not a clip URL.", chars);
		err = buf;
	} else if (network && !signIn(env, core)) {
		snprintf(buf, sizeof(buf), "Access to %s denied: wrong user name or password.", chars);
		err = buf;
	} else {
		err = readClip(&clip, path, buf, sizeof(buf));
	}
	free(path);
	(*env)->ReleaseStringUTFChars(env, url, chars);

	pthread_mutex_lock(&lock);
	e = find(handle);
	if (e != NULL && e->hasPlayer && err == NULL) {
		clearClip(e);
		e->clip = clip;
		e->lastTick = now();
		e->open = 1;
	} else {
		free(clip.packets);
		if (err == NULL) {
			snprintf(buf, sizeof(buf), "No player to open the clip in.");
			err = buf;
		}
	}
	pthread_mutex_unlock(&lock);

	if (err != NULL) {
		reportError(env, core, err);
		return JNI_FALSE;
	}
	return JNI_TRUE;
}

JNIEXPORT jint JNICALL Java_com_altarel_media_core_ns_Core__1needSite(JNIEnv *env, jobject core, jint handle)
{
	Engine *e;
	int r = 0;
	pthread_mutex_lock(&lock);
	if ((e = find(handle)) != NULL)
		r = e->needSite;
	pthread_mutex_unlock(&lock);
	return r;
}

JNIEXPORT void JNICALL Java_com_altarel_media_core_ns_Core__1processIdle(JNIEnv *env, jclass cls)
{
	Engine *e;
	double t = now();

	pthread_mutex_lock(&lock);
	for (e = engines; e != NULL; e = e->next)
		tick(env, e, t);
	if (numEvents > 0)
		pthread_cond_signal(&due);
	pthread_mutex_unlock(&lock);
}

JNIEXPORT jboolean JNICALL Java_com_altarel_media_core_ns_Core__1isPlayerDone(JNIEnv *env, jobject core, jint handle)
{
	WITH_CLIP(handle, ok = e->done)
}

JNIEXPORT jboolean JNICALL Java_com_altarel_media_core_ns_Core__1startPlayer(JNIEnv *env, jobject core, jint handle)
{
	WITH_CLIP(handle, {
		if (!e->playing) {
			e->playing = 1;
			e->beginPending = 1;
			e->lastTick = now();
		}
	})
}

JNIEXPORT jboolean JNICALL Java_com_altarel_media_core_ns_Core__1pausePlayer(JNIEnv *env, jobject core, jint handle)
{
	WITH_CLIP(handle, {
		e->playing = 0;
		positionEvent(env, e, now());
	})
}

JNIEXPORT jboolean JNICALL Java_com_altarel_media_core_ns_Core__1stopPlayer(JNIEnv *env, jobject core, jint handle)
{
	WITH_CLIP(handle, {
		e->playing = e->beginPending = e->done = e->buffering = 0;
		e->pos = e->ahead = 0;
		positionEvent(env, e, now());
	})
}

JNIEXPORT jboolean JNICALL Java_com_altarel_media_core_ns_Core__1seekPlayer(JNIEnv *env, jobject core, jint handle, jlong ms)
{
	WITH_CLIP(handle, {
		e->pos = (double) (ms < e->clip.length ? ms : e->clip.length);
		e->done = 0;
		startBuffering(e);
		positionEvent(env, e, now());
	})
}

JNIEXPORT jboolean JNICALL Java_com_altarel_media_core_ns_Core__1enableStatistics(JNIEnv *env, jobject core, jint handle, jboolean b)
{
	WITH_CLIP(handle, e->stats = b)
}

JNIEXPORT jint JNICALL Java_com_altarel_media_core_ns_Core__1getVolume(JNIEnv *env, jobject core, jint handle)
{
	return volume;
}

JNIEXPORT jboolean JNICALL Java_com_altarel_media_core_ns_Core__1setVolume(JNIEnv *env, jobject core, jint handle, jint v)
{
	if (v < 0 || v > 100)
		return JNI_FALSE;
	volume = v;
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_altarel_media_core_ns_Core__1setMute(JNIEnv *env, jobject core, jint handle, jboolean b)
{
	muted = b;
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_altarel_media_core_ns_Core__1setSiteSize(JNIEnv *env, jobject core, jint handle, jint w, jint h)
{
	WITH_ENGINE(handle, 0, {
		e->siteW = w;
		e->siteH = h;
	})
}

JNIEXPORT jboolean JNICALL Java_com_altarel_media_core_ns_Core__1setStickySize(JNIEnv *env, jobject core, jint handle, jboolean b)
{
	WITH_ENGINE(handle, 0, e->sticky = b)
}

JNIEXPORT jboolean JNICALL Java_com_altarel_media_core_ns_Core__1setPlayerSite(JNIEnv *env, jobject core, jint handle, jobject site)
{
	jint window = (*env)->GetIntField(env, site, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, site), "window", "I"));
	if (window == 0)
		return JNI_FALSE;
	{
		WITH_ENGINE(handle, 0, e->window = window)
	}
}

static jstring clipText(JNIEnv *env, jint handle, int which)
{
	char text[256] = "";
	Engine *e;
	pthread_mutex_lock(&lock);
	if ((e = find(handle)) != NULL && e->open)
		strcpy(text, which == 0 ? e->clip.title : which == 1 ? e->clip.author : e->clip.copyright);
	pthread_mutex_unlock(&lock);
	return latin1(env, text);
}

JNIEXPORT jstring JNICALL Java_com_altarel_media_core_ns_Core__1getTitle(JNIEnv *env, jobject core, jint handle)
{
	return clipText(env, handle, 0);
}

JNIEXPORT jstring JNICALL Java_com_altarel_media_core_ns_Core__1getAuthor(JNIEnv *env, jobject core, jint handle)
{
	return clipText(env, handle, 1);
}

JNIEXPORT jstring JNICALL Java_com_altarel_media_core_ns_Core__1getCopyright(JNIEnv *env, jobject core, jint handle)
{
	return clipText(env, handle, 2);
}
