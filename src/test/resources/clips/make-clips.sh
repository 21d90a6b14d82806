#!/bin/sh
# Makes the test clips with Debian's ffmpeg. Its RealMedia muxer leaves the preroll at 0, so it is
# written into the PROP header afterwards.
set -e
cd "$(dirname "$0")"
# put32 FILE OFFSET VALUE: a big-endian 32-bit value into FILE at OFFSET
put32() { printf "$(printf '\\%03o\\%03o\\%03o\\%03o' $(($3>>24&255)) $(($3>>16&255)) $(($3>>8&255)) $(($3&255)))" | dd of="$1" bs=1 seek="$2" conv=notrunc 2>/dev/null; }
ffmpeg -loglevel error -y -f lavfi -i "testsrc=size=160x120:rate=10" -f lavfi -i "sine=frequency=440:sample_rate=32000" \
	-t 2 -c:v rv20 -b:v 24k -c:a ac3 -b:a 32k -ac 1 -metadata title="Test Pattern" -metadata author="Clip Maker" \
	-metadata copyright="(c) 2026 Clip Maker" -metadata comment="Two seconds of colour bars and a tone" -f rm video.rm
ffmpeg -loglevel error -y -f lavfi -i "sine=frequency=330:sample_rate=32000" -t 2 -c:a ac3 -b:a 32k -ac 1 \
	-metadata title="Tone" -metadata author="Tone Maker" -metadata copyright="(c) 2026 Tone Maker" \
	-metadata comment="Two seconds of a tone" -f rm audio.ra
# PROP starts at 18, its preroll at 18+34
put32 video.rm 52 500
put32 audio.ra 52 500
# a copy cut off after about half of its data
head -c 14000 video.rm > cut.rm
